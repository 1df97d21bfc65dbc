/*
 * Click handler that passes the JBZLActivity save action straight to submitInfo, whatever view was
 * clicked.
 */
package com.telnevo.candybean.activity.setactivity;

import android.view.View;

class JbzlActionListener implements View.OnClickListener {
    final JBZLActivity activity;

    JbzlActionListener(JBZLActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.submitInfo();
    }
}
