/*
 * Finishes the FindpswActivity it was built with whenever the view it listens to is clicked.
 */
package com.telnevo.candybean.activity.setactivity;

import android.view.View;

class FinishClickListener2 implements View.OnClickListener {
    final FindpswActivity activity;

    FinishClickListener2(FindpswActivity findpswActivity) {
        this.activity = findpswActivity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
