package com.telnevo.candybean.activity.setactivity;

import com.telnevo.candybean.dialog.DialogCallback;

/**
 * When the dialog is confirmed, reloads the user's profile through the activity's loadUserInfo;
 * nothing else happens.
 */
class RefreshDialogCallback implements DialogCallback {
    final UserPersonalInformationActivity activity;

    RefreshDialogCallback(UserPersonalInformationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        activity.loadUserInfo();
    }
}
