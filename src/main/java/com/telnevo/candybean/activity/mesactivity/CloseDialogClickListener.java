/*
 * Closes the dialog whose button was pressed and does nothing else; onClick never reads the stored
 * activity.
 */
package com.telnevo.candybean.activity.mesactivity;

import android.content.DialogInterface;

class CloseDialogClickListener implements DialogInterface.OnClickListener {

    final TailorManagerActivity activity;
    
    CloseDialogClickListener(TailorManagerActivity _host) {
        this.activity = _host;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
