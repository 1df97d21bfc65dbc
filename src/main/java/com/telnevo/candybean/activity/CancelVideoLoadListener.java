/*
 * When the frame-loading dialog is cancelled, it tries to cancel the VideoFrameTask with
 * interruption and closes the activity only if that cancel succeeded.
 */
package com.telnevo.candybean.activity;

import android.content.DialogInterface;

class CancelVideoLoadListener implements DialogInterface.OnCancelListener {
	final ShowVideoPicActivity activity;
	private final VideoFrameTask task;

	CancelVideoLoadListener(ShowVideoPicActivity activity, VideoFrameTask task) {
		this.activity = activity;
		this.task = task;
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		// cancel returns false when the task already finished or was already cancelled, and the
		// activity then stays open.
		if (task.cancel(true)) {
			activity.finish();
		}
	}
}
