/*
 * Dialog button handler with an empty body; any closing of the dialog comes from the dialog
 * itself, not from this code.
 */
package com.telnevo.candybean.activity.setactivity;

import android.content.DialogInterface;

class NoOpDialogListener implements DialogInterface.OnClickListener {
    final GetVVActivity activity;

    NoOpDialogListener(GetVVActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
