/*
 * OK-button listener for BaseActivity.dialog(); it dismisses whatever dialog the activity's dialog
 * field holds when clicked.
 */
package com.telnevo.candybean.base;

import android.view.View;

    class DismissClickListener implements View.OnClickListener {
    final BaseActivity activity;

    DismissClickListener(BaseActivity base) {
        activity = base;
    }

    @Override
    public void onClick(View v) {
    	activity.dialog.dismiss();
    }

}
