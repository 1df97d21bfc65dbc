package com.telnevo.candybean.activity.mesactivity;

import android.view.View;

/**
 * Closes the rules dialog held by the activity; the dialog must already exist when this view is
 * clicked.
 */
class CustomDismissListener implements View.OnClickListener {

    final CustomActivity activity;

    CustomDismissListener(CustomActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.rulesDialog.dismiss();
    }
}
