/*
 * Closes whichever dialog the click comes from; TailorSquareFragment sets it as the cancel button
 * of its location-failure prompt.
 */
package com.telnevo.candybean.activity.nearactivity;

import android.content.DialogInterface;

class DismissDialogListener implements DialogInterface.OnClickListener {
    final TailorSquareFragment squareFragment;

    DismissDialogListener(TailorSquareFragment squareFragment) {
        this.squareFragment = squareFragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
