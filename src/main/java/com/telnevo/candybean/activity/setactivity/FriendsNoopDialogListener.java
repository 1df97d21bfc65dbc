/*
 * Dialog button listener that does nothing, so its button has no effect beyond the dialog's own
 * handling.
 */
package com.telnevo.candybean.activity.setactivity;

import android.content.DialogInterface;

class FriendsNoopDialogListener implements DialogInterface.OnClickListener {

	final FriendsActivity activity;
	
	FriendsNoopDialogListener(FriendsActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
	}
}
