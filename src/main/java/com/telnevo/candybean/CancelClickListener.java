/*
 * Negative-button handler for the delete confirmation dialog; it takes no action, so the dialog
 * simply closes.
 */
package com.telnevo.candybean;

import android.content.DialogInterface;

class CancelClickListener implements android.content.DialogInterface.OnClickListener {
    final VideoLongClickListener owner;

    CancelClickListener(VideoLongClickListener owner) {
	this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
