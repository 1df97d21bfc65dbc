package com.telnevo.candybean.activity.mesactivity;

import android.view.View;

/**
 * Closes the explanation dialog held by the activity.
 */
class DateDismissListener implements View.OnClickListener {

    final DateActivity activity;

    DateDismissListener(DateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.explainDialog.dismiss();
    }
}
