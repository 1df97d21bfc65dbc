/*
 * Opens the gift chooser for the second (custom) gift with type 2 and request code 101. This lets
 * its result be told apart from the appointment gift pick, which uses type 1 and code 100.
 */
package com.telnevo.candybean.activity.setactivity;

import android.content.Intent;
import android.view.View;

import com.telnevo.candybean.activity.common.GiftActivity;

class CustomGiftClickListener implements View.OnClickListener {
    final CustomManageActivity activity;

    CustomGiftClickListener(CustomManageActivity customManageActivity) {
        this.activity = customManageActivity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, GiftActivity.class);
        intent.putExtra("type", 2);
        activity.startActivityForResult(intent, 101);
    }
}
