/*
 * Sets the global InernationalApp.shareType to 0 before opening WinActivity's share dialog, so the
 * dialog sees that type.
 */
package com.telnevo.candybean.activity.searchactivity;

import android.view.View;

import com.telnevo.candybean.InernationalApp;

class WinTabZeroListener implements View.OnClickListener{
    final WinActivity activity;

    WinTabZeroListener(WinActivity activity) {
        this.activity=activity;
    }

    @Override
    public void onClick(View v) {
        InernationalApp.shareType = 0;
        activity.showShareDialog();

    }

}
