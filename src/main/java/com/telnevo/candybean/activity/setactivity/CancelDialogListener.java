/*
 * Click handler that closes the dialog it was given and does nothing else, so a button wired to it
 * leaves all activity state unchanged.
 */
package com.telnevo.candybean.activity.setactivity;

import android.app.Dialog;
import android.view.View;

class CancelDialogListener implements View.OnClickListener {
    final UserPersonalInformationActivity activity;
    private final Dialog dialog;

    CancelDialogListener(UserPersonalInformationActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
