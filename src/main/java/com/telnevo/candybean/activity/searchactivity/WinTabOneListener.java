package com.telnevo.candybean.activity.searchactivity;

import android.view.View;

import com.telnevo.candybean.InernationalApp;

class WinTabOneListener implements View.OnClickListener{
    final WinActivity activity;

    WinTabOneListener(WinActivity WinActivity) {
        this.activity=WinActivity;
    }

    @Override
    public void onClick(View v) {
        InernationalApp.shareType = 1;

        activity.showShareDialog();

    }

}
