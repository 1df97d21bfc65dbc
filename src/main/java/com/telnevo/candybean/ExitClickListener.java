/*
 * Conflict-dialog button handler that closes the dialog, clears the activity's
 * conflictDialogBuilder and finishes the activity.
 */
package com.telnevo.candybean;

import android.content.DialogInterface;

class ExitClickListener implements DialogInterface.OnClickListener {
    final HomePageActivity activity;

    ExitClickListener(HomePageActivity activity) {
	this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
	dialog.dismiss();
	activity.conflictDialogBuilder = null;
	activity.finish();
    }
}
