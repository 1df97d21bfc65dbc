/*
 * Click handler that passes the LiveActivity save action straight to submitSettings, whatever view
 * was clicked.
 */
package com.telnevo.candybean.activity.setactivity;

import android.view.View;

class LiveActionListener implements View.OnClickListener {
    final LiveActivity activity;

    LiveActionListener(LiveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.submitSettings();
    }
}
