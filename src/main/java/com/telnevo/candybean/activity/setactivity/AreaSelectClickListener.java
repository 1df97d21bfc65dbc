package com.telnevo.candybean.activity.setactivity;

import android.view.View;

import com.telnevo.candybean.CustomWheelWidget.AreaSelectDialog;
import com.telnevo.candybean.R;

/**
 * Opens the area wheel picker, and the area the user selects fills residenceText.
 */
class AreaSelectClickListener implements View.OnClickListener {
    final JBZLActivity activity;

    AreaSelectClickListener(JBZLActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AreaSelectDialog dialog = new AreaSelectDialog(this.activity.act,  R.style.myDialog, false);
        dialog.setOnAreaSelectedListener(new AreaSelectedListener(this));
        dialog.show();
    }
}
