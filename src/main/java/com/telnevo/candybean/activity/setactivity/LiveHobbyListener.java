package com.telnevo.candybean.activity.setactivity;

import android.view.View;

import com.telnevo.candybean.constents.ProfileOptions;

/**
 * Shows the smoking options and writes the choice into smokingText.
 */
class LiveHobbyListener implements View.OnClickListener {
    final LiveActivity activity;

    LiveHobbyListener(LiveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.showSudokuListDialog(ProfileOptions.smokingHabits, this.activity.smokingText);
    }
}
