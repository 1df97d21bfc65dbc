/*
 * Passes the text chosen in a dialog, unchanged, to UserDetailsActivity.sendReason.
 */
package com.telnevo.candybean;

import com.telnevo.candybean.dialog.OnDialogSelectedListener;

class DialogSelectionListener implements OnDialogSelectedListener {
    final UserDetailsActivity activity;

    DialogSelectionListener(UserDetailsActivity sendReasonActivity) {
        this.activity = sendReasonActivity;
    }

    @Override
    public void onDialogSelected(String depict) {
        activity.sendReason(depict);
    }
}
