/*
 * Opens MyCommissionActivity over the WinActivity it was built with whenever the clicked view
 * fires, with no extras in the intent.
 */
package com.telnevo.candybean.activity.searchactivity;

import android.content.Intent;
import android.view.View;

class CommissionClickListener implements View.OnClickListener {
    final WinActivity activity;

    CommissionClickListener(WinActivity activity) {
        this.activity=activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent=new Intent(activity,MyCommissionActivity.class);
        activity.startActivity(intent);
    }
}
