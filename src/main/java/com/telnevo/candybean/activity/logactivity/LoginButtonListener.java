/*
 * Forwards a tap on the login button to the activity's attemptLogin; the listener keeps no state
 * of its own.
 */
package com.telnevo.candybean.activity.logactivity;

import android.view.View;
import android.view.View.OnClickListener;

class LoginButtonListener implements OnClickListener {
	final LoginActivity activity;

	LoginButtonListener(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.attemptLogin();

	}
}
