/*
 * Sets the global InernationalApp.shareType to 2 before opening WinActivity's share dialog, so the
 * dialog sees that type.
 */
package com.telnevo.candybean.activity.searchactivity;

import android.view.View;

import com.telnevo.candybean.InernationalApp;

class WinTabTwoListener implements View.OnClickListener{
    final WinActivity activity;

    WinTabTwoListener(WinActivity activity) {
        this.activity=activity;
    }

    @Override
    public void onClick(View v) {
        InernationalApp.shareType = 2;

        activity.showShareDialog();

    }

}
