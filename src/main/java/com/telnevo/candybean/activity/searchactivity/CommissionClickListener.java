package com.telnevo.candybean.activity.searchactivity;

import android.content.Intent;
import android.view.View;

class CommissionClickListener implements View.OnClickListener {
    final WinActivity activity;

    CommissionClickListener(WinActivity WinActivity) {
        this.activity=WinActivity;
    }

    @Override
    public void onClick(View v) {
        Intent intent=new Intent(activity,MyCommissionActivity.class);
        activity.startActivity(intent);
    }
}
