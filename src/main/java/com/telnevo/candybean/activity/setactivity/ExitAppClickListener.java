/*
 * Handles the exit button of the settings screen. It closes the confirmation dialog, finishes
 * every activity the app tracks, makes one call into the Umeng analytics package and then ends the
 * process.
 */
package com.telnevo.candybean.activity.setactivity;

import android.view.View;

import com.telnevo.candybean.InernationalApp;

class ExitAppClickListener implements View.OnClickListener {
	final SystemSettingActivity activity;

	ExitAppClickListener(SystemSettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.dialog.dismiss();

		InernationalApp.getInstance().finishAllActivities();

		com.umeng.analytics.f.c(activity.context);
		// Ends the process with status 0, so nothing after this line runs.
		System.exit(0);
	}

}
