/*
 * Click listener that dismisses the dialog given to its constructor when its view is clicked.
 */
package com.telnevo.candybean;

import android.app.Dialog;
import android.view.View;

class DialogDismissListener implements View.OnClickListener {
    private final Dialog        dialog;

    final UserDetailsActivity activity;

    DialogDismissListener(UserDetailsActivity activity,Dialog dialog) {
	this.activity = activity;
	this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
	dialog.dismiss();
    }
}
