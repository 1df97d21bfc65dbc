/*
 * Click handler in HelpActivity that opens AdviceActivity for a result with request code 1, so
 * HelpActivity's onActivityResult sees the reply under that code.
 */
package com.telnevo.candybean.activity.setactivity;

import android.content.Intent;
import android.view.View;

import com.telnevo.candybean.activity.setting.helptabview.AdviceActivity;

class OpenAdviceListener implements View.OnClickListener {
    final HelpActivity activity;

    OpenAdviceListener(HelpActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(this.activity, AdviceActivity.class);
        this.activity.startActivityForResult(intent, 1);
    }
}
