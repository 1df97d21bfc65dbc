/*
 * One of LiveActivity's option-grid click handlers. showSudokuListDialog receives both the option
 * list and the TextView that should show the user's pick.
 */
package com.telnevo.candybean.activity.setactivity;

import android.view.View;

import com.telnevo.candybean.constents.ProfileOptions;

/**
 * Shows the drinking options and writes the choice into drinkingText.
 */
class LiveSpecialtyListener implements View.OnClickListener {
    final LiveActivity activity;

    LiveSpecialtyListener(LiveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.showSudokuListDialog(ProfileOptions.drinkingHabits, this.activity.drinkingText);
    }
}
