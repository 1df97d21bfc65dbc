/*
 * Sets the global InernationalApp.shareType to 1 before opening WinActivity's share dialog, so the
 * dialog sees that type.
 */
package com.telnevo.candybean.activity.searchactivity;

import android.view.View;

import com.telnevo.candybean.InernationalApp;

class WinTabOneListener implements View.OnClickListener{
    final WinActivity activity;

    WinTabOneListener(WinActivity activity) {
        this.activity=activity;
    }

    @Override
    public void onClick(View v) {
        InernationalApp.shareType = 1;

        activity.showShareDialog();

    }

}
