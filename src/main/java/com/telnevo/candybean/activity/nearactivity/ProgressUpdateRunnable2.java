/*
 * Sends an empty message to the activity's handler, then posts the activity's controller again
 * after 1000 ms, but only while autoPlay is true.
 */
package com.telnevo.candybean.activity.nearactivity;

import android.os.Message;

class ProgressUpdateRunnable2 implements  Runnable {

	final SystemMyVideoActivity activity;

	ProgressUpdateRunnable2(SystemMyVideoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.handler.sendMessage(Message.obtain());
		if (activity.autoPlay) {
			activity.handler.postDelayed(activity.controller, 1000);
		}
	}


}
