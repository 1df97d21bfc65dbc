/*
 * Closes the dialog passed at construction when the view is pressed; no order action follows, and
 * the stored activity is not used.
 */
package com.telnevo.candybean.activity.mesactivity;

import android.app.Dialog;
import android.view.View;

class DismissDialogViewListener implements View.OnClickListener {

    final TailorManagerActivity activity;
    private final Dialog dialog;

    DismissDialogViewListener(TailorManagerActivity _host, Dialog tdialog) {
        this.activity = _host;
        dialog = tdialog;
    }

    @Override
    public void onClick(View view) {
        // 没有确认操作
        dialog.dismiss();
    }
}
