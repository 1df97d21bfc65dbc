/*
 * A dialog button handler that just closes the dialog it was clicked in.
 */
package com.telnevo.candybean.activity.nearactivity;

import android.content.DialogInterface;

class DismissDialogListener2 implements DialogInterface.OnClickListener {

	final LiveVipFragment fragment;

	DismissDialogListener2(LiveVipFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();

	}
}
