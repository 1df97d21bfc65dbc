package com.telnevo.candybean.activity.mesactivity;

import android.content.DialogInterface;

/**
 * Negative button handler that runs no code.
 */
class DateCancelListener implements DialogInterface.OnClickListener {

    final DateActivity activity;


    DateCancelListener(DateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
