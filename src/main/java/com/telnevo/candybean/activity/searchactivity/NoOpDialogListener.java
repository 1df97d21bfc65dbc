/*
 * Dialog button handler that does nothing, so pressing the button only closes the dialog and
 * changes no state.
 */
package com.telnevo.candybean.activity.searchactivity;

import android.content.DialogInterface;

class NoOpDialogListener implements DialogInterface.OnClickListener {
	final PubDynamicActivity activity;

	NoOpDialogListener(PubDynamicActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
	}
}
