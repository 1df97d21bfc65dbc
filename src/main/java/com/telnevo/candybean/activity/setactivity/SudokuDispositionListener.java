package com.telnevo.candybean.activity.setactivity;

import android.view.View;

import com.telnevo.candybean.constents.ProfileOptions;

/**
 * Shows the option grid for ProfileOptions.personalityTraits and writes the choice into
 * dispositionText.
 */
class SudokuDispositionListener implements View.OnClickListener {
    final JBZLActivity activity;

    SudokuDispositionListener(JBZLActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.showSudokuListDialog(ProfileOptions.personalityTraits, this.activity.dispositionText);
    }
}
