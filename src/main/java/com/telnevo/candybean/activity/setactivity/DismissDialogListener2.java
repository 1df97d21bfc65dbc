/*
 * Click handler that only dismisses its dialog; the stored activity reference plays no part in the
 * click, so pressing the button changes no screen state.
 */
package com.telnevo.candybean.activity.setactivity;

import android.app.Dialog;
import android.view.View;

class DismissDialogListener2 implements View.OnClickListener {
    final UserPersonalInformationActivity activity;
    private final Dialog dialog;

    DismissDialogListener2(UserPersonalInformationActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
