/*
 * Shows one frame on the activity's playIcon, picking from frameDrawables by the message's what
 * value clamped into the array bounds, so frameDrawables must hold at least one drawable.
 */
package com.telnevo.candybean.activity.mesactivity;

import android.os.Handler;
import android.os.Message;

class MediaImageHandler extends Handler {

	final MediaPrepareActivity mediaActivity;

	MediaImageHandler(MediaPrepareActivity activity) {
		mediaActivity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		// With three frames, what 5 shows frame 2, what -1 shows frame 0 and what 1 shows frame 1.
		if (msg.what < 0) {
			mediaActivity.playIcon
					.setImageDrawable(mediaActivity.frameDrawables[0]);
		} else if (msg.what >= mediaActivity.frameDrawables.length) {
			mediaActivity.playIcon.setImageDrawable(
					mediaActivity.frameDrawables[mediaActivity.frameDrawables.length - 1]);
		} else {
			mediaActivity.playIcon
					.setImageDrawable(mediaActivity.frameDrawables[msg.what]);
		}
	}
}
