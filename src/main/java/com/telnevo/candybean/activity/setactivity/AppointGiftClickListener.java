/*
 * Opens the gift chooser for the first (appointment) gift with type 1 and request code 100. The
 * activity's result handler uses these to tell this pick from the custom gift pick, which uses
 * type 2 and code 101.
 */
package com.telnevo.candybean.activity.setactivity;

import android.content.Intent;
import android.view.View;

import com.telnevo.candybean.activity.common.GiftActivity;

class AppointGiftClickListener implements View.OnClickListener {
    final CustomManageActivity activity;

    AppointGiftClickListener(CustomManageActivity customManageActivity) {
        this.activity = customManageActivity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, GiftActivity.class);
        intent.putExtra("type", 1);
        activity.startActivityForResult(intent, 100);
    }

}
