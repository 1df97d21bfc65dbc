/*
 * Click handler that closes the dialog it was given and does nothing else, so the activity stays
 * on screen.
 */
package com.telnevo.candybean.activity.setactivity;

import android.app.Dialog;
import android.view.View;

class DismissDialogListener implements View.OnClickListener {
    final GetVVActivity activity;
    private final Dialog dialog;

    DismissDialogListener(GetVVActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        this.dialog.dismiss();
    }
}
