/*
 * Negative-button handler for the delete-confirmation dialog; it does nothing itself, and pressing
 * the button still closes the dialog.
 */
package com.telnevo.candybean.adapter;

import android.content.DialogInterface;

class CancelClickListener implements DialogInterface.OnClickListener {
	final MediaLongClickListener parent;

	CancelClickListener(MediaLongClickListener mediaLongClickListener) {
		parent = mediaLongClickListener;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {

	}
}
