package com.telnevo.candybean.activity.logactivity;

import android.content.DialogInterface;

/**
 * Cancelling the "正在登录..." dialog gives up the login: a late answer then no longer opens the
 * home page.
 */
class LoginCancelListener implements DialogInterface.OnCancelListener {
	final LoginActivity activity;

	LoginCancelListener(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		activity.loggingIn = false;
	}
}
