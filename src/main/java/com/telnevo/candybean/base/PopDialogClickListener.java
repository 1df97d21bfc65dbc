/*
 * Confirm-button handler for BaseActivity.showPopDialog: it copies the ChoiceDialog's selected
 * text into the target TextView, then dismisses that dialog.
 */
package com.telnevo.candybean.base;

import android.view.View;
import android.widget.TextView;

import com.telnevo.candybean.dialog.ChoiceDialog;

    class PopDialogClickListener implements View.OnClickListener {
    final BaseActivity activity;
    private final TextView tv;
    private final ChoiceDialog choiceDialog;

        PopDialogClickListener(BaseActivity base, TextView tv, ChoiceDialog choiceDialog) {
        activity = base;
        this.tv = tv;
        this.choiceDialog = choiceDialog;
    }

    @Override
    public void onClick(View v) {
        tv.setText(choiceDialog.getSelectedText());
        choiceDialog.dismissDialog();
    }

}
