package com.telnevo.candybean.activity.mesactivity;

import android.content.DialogInterface;

/**
 * Negative button handler; dismissing is left to the dialog, so nothing runs here.
 */
class CustomCancelListener implements DialogInterface.OnClickListener {

    final CustomActivity activity;


    CustomCancelListener(CustomActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
