/*
 * Negative-button handler for the photo delete dialog; onClick does nothing, so cancelling sends
 * no request.
 */
package com.telnevo.candybean;

import android.content.DialogInterface;

class CancelClickListener2 implements DialogInterface.OnClickListener {
    final PhotoLongClickListener parent;

    CancelClickListener2(PhotoLongClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
