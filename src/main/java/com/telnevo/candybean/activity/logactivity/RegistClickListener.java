/*
 * Starts RegistActivity when the attached view is clicked, using the LoginActivity given at
 * construction as both the Intent's context and the caller of startActivity.
 */
package com.telnevo.candybean.activity.logactivity;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

class RegistClickListener implements OnClickListener {
	final LoginActivity activity;

	RegistClickListener(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, RegistActivity.class);
		activity.startActivity(intent);
	}
}
