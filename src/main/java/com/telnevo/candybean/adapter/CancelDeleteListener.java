/*
 * Negative-button handler for the photo delete dialog built by PhotoLongClickListener. It only
 * shows a short toast on the adapter's activity and leaves the photo list untouched.
 */
package com.telnevo.candybean.adapter;

import android.content.DialogInterface;
import android.widget.Toast;

class CancelDeleteListener implements DialogInterface.OnClickListener{
    final PhotoLongClickListener parent;
    CancelDeleteListener(PhotoLongClickListener parent) {
        this.parent=parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Toast.makeText(parent.adapter.activity,"点取消",100).show();
    }
}
