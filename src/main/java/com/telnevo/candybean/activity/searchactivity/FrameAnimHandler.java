/*
 * Shows the recording volume level by using each message's what value as an index into the
 * activity's volumeDrawables, clamped to the array's bounds.
 */
package com.telnevo.candybean.activity.searchactivity;

import android.os.Handler;
import android.os.Message;

class FrameAnimHandler extends Handler {
	final PubDynamicActivity activity;

	FrameAnimHandler(PubDynamicActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {

		// Example with five drawables: what -2 shows index 0, what 7 shows index 4, and what 3
		// shows index 3.
		if (msg.what < 0) {
			activity.recordingIcon
					.setImageDrawable(activity.volumeDrawables[0]);
		} else if (msg.what >= activity.volumeDrawables.length) {
			activity.recordingIcon
					.setImageDrawable(activity.volumeDrawables[activity.volumeDrawables.length - 1]);
		} else {
			activity.recordingIcon
					.setImageDrawable(activity.volumeDrawables[msg.what]);
		}

	}
}
