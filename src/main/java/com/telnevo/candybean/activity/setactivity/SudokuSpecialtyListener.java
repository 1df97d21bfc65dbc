package com.telnevo.candybean.activity.setactivity;

import android.view.View;

import com.telnevo.candybean.constents.ProfileOptions;

/**
 * Shows the option grid for ProfileOptions.partnerCriteria and writes the choice into specialtyText.
 */
class SudokuSpecialtyListener implements View.OnClickListener {
    final JBZLActivity activity;

    SudokuSpecialtyListener(JBZLActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.showSudokuListDialog(ProfileOptions.partnerCriteria, this.activity.specialtyText);
    }
}
