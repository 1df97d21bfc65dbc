/*
 * Does nothing when its dialog button is pressed; any dismissal is left to the dialog itself, and
 * the stored activity is unused.
 */
package com.telnevo.candybean.activity.mesactivity;

import android.content.DialogInterface;

class EmptyDialogClickListener implements DialogInterface.OnClickListener {

    final SquareActivity activity;
    
    EmptyDialogClickListener(SquareActivity _host) {
        this.activity = _host;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        return ;
    }
}
