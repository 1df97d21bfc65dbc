/*
 * Cancel-button handler for the prompt that MediaUploadCallback builds. It dismisses the dialog
 * and then finishes the upload activity.
 */
package com.telnevo.candybean.activity.setactivity;

import android.app.Dialog;
import android.view.View;

class DismissAndFinishListener implements View.OnClickListener {
    final MediaUploadCallback callback;
    private final Dialog dialog;

    DismissAndFinishListener(MediaUploadCallback callback, Dialog dialog) {
        this.callback = callback;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Dismissing first means the dialog is not left attached to a finishing activity.
        this.dialog.dismiss();
        this.callback.activity.finish();
    }
}
