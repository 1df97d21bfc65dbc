package com.telnevo.candybean.activity.setactivity;

import com.telnevo.candybean.dialog.DialogCallback;

/**
 * Dialog callback whose confirmation only triggers the activity's loadUserInfo, so the profile
 * screen is fetched again.
 */
class ReloadDialogCallback implements DialogCallback {
    final UserPersonalInformationActivity activity;

    ReloadDialogCallback(UserPersonalInformationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        activity.loadUserInfo();
    }
}
