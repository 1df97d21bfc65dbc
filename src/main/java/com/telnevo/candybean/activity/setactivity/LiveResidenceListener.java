package com.telnevo.candybean.activity.setactivity;

import android.view.View;

import com.telnevo.candybean.constents.ProfileOptions;

/**
 * Shows the sleep habit options and writes the choice into restTimeText.
 */
class LiveResidenceListener implements View.OnClickListener {
    final LiveActivity activity;

    LiveResidenceListener(LiveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.showSudokuListDialog(ProfileOptions.sleepHabits, this.activity.restTimeText);
    }
}
