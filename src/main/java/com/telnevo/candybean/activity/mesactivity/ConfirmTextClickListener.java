/*
 * Closes the reason dialog and confirms the order with status 2, passing the input's text with
 * surrounding whitespace removed.
 */
package com.telnevo.candybean.activity.mesactivity;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

class ConfirmTextClickListener implements View.OnClickListener {

    final TailorManagerActivity activity;
    private final Dialog dialog;
    private final EditText input;
    
    ConfirmTextClickListener(TailorManagerActivity _host, Dialog dia, EditText etv) {
        this.activity = _host;
        dialog = dia;
        input = etv;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        // Because of the trim, an entry of only spaces becomes an empty, non-null reason.
        activity.confirmOrder(2, input.getText()
                .toString().trim());
    }
}
