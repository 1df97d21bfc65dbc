/*
 * Click handler that dismisses SystemSettingActivity's shared dialog field, so that field must
 * hold the open dialog.
 */
package com.telnevo.candybean.activity.setactivity;

import android.view.View;

/**
 * Closes the logout / exit dialog without doing either.
 */
class ExitCancelClickListener implements View.OnClickListener {
	final SystemSettingActivity activity;

	ExitCancelClickListener(SystemSettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.dialog.dismiss();
	}
}
