/*
 * Opens PwdRetrieveActivity on top of the login screen; the login activity is not finished, so
 * going back returns to it.
 */
package com.telnevo.candybean.activity.logactivity;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

class PwdRetrieveClickListener implements OnClickListener {
	final LoginActivity activity;

	PwdRetrieveClickListener(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.startActivity(new Intent(activity, PwdRetrieveActivity.class));
	}
}
