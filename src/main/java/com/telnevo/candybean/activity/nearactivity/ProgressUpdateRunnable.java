/*
 * Sends an empty message to progressHandler and, while playing is true, schedules surfaceHelper
 * again one second later.
 */
package com.telnevo.candybean.activity.nearactivity;

import android.os.Message;

class ProgressUpdateRunnable implements Runnable {

	final VideoActivity activity;

	ProgressUpdateRunnable(VideoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {

		activity.progressHandler.sendMessage(Message.obtain());
		if (activity.playing) {
			activity.progressHandler.postDelayed(activity.surfaceHelper, 1000);
		}
	}
}
