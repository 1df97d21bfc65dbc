/*
 * Confirms the nickname dialog. It closes the dialog and passes the typed text, trimmed of leading
 * and trailing whitespace, to updateNickname. Input made only of spaces therefore arrives as an
 * empty string.
 */
package com.telnevo.candybean.activity.setactivity;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

class NicknameConfirmListener implements View.OnClickListener {
    final UserPersonalInformationActivity activity;
    private final Dialog dialog;
    private final EditText inputField;

    NicknameConfirmListener(UserPersonalInformationActivity activity, Dialog dialog, EditText inputField) {
        this.activity = activity;
        this.dialog = dialog;
        this.inputField = inputField;
    }

    @Override
    public void onClick(View v) {
        // The dialog is dismissed before the update starts, so it is gone whatever the request
        // outcome.
        dialog.dismiss();
        activity.updateNickname(inputField.getText().toString().trim());
    }
}
