/*
 * Closes the dialog given at construction when the view it listens to is clicked, leaving the
 * CustomManageActivity screen open.
 */
package com.telnevo.candybean.activity.setactivity;

import android.app.Dialog;
import android.view.View;

class DialogDismissListener implements View.OnClickListener {
    final CustomManageActivity activity;
    private final Dialog dialog;

    DialogDismissListener(CustomManageActivity customManageActivity,
            Dialog dialog) {
        this.activity = customManageActivity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
