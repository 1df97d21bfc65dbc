/*
 * Closes the activity's complete-profile dialog when clicked; that field is read at click time, so
 * it must already be set.
 */
package com.telnevo.candybean;

import android.view.View;

class DismissClickListener implements View.OnClickListener {
    final HomePageActivity activity;

    DismissClickListener(HomePageActivity activity) {
	this.activity = activity;
    }

    @Override
    public void onClick(View v) {
	activity.completeProfileDialog.dismiss();
    }
}
