/*
 * Any click dismisses the dialog given at construction, with the same effect as
 * DismissDialogClickListener; no request is sent and nothing in ProgressNodeActivity changes.
 */
package com.telnevo.candybean.activity.mesactivity;

import android.app.Dialog;
import android.view.View;

class DismissDialogListener implements View.OnClickListener {
	private final Dialog dialog;
    final ProgressNodeActivity activity;
	
	DismissDialogListener(final ProgressNodeActivity activity, Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}
	
	@Override
	public void onClick(View v) {
		this.dialog.dismiss();
	}
}
