/*
 * Shows a chat login failure on the UI thread: it closes the progress dialog unless the activity
 * is finishing, then toasts the error message passed in by the callback.
 */
package com.telnevo.candybean.activity.logactivity;

import android.widget.Toast;

class LoginErrorRunnable implements Runnable {
	final LoginEmCallback callback;
	private final String message;

	LoginErrorRunnable(LoginEmCallback callback, String message) {
		this.callback = callback;
		this.message = message;
	}

	@Override
	public void run() {
		if (callback.activity.progressDialog != null
				&& !callback.activity.isFinishing()) {
			callback.activity.progressDialog.dismiss();
		}
		Toast.makeText(callback.activity.getApplicationContext(),
				"登录失败: " + message, Toast.LENGTH_SHORT).show();
	}
}
