/*
 * Shows a microphone level image picked by the message's what value, clamped to the
 * volumeDrawables range. For example, with four images, what -2 shows index 0, 2 shows index 2 and
 * 9 shows index 3.
 */
package com.telnevo.candybean.activity.nearactivity.square;

import android.os.Handler;
import android.os.Message;

class PortraitFrameHandler extends Handler {

	final PersonalTailorParticipantActivity activity;

	PortraitFrameHandler(PersonalTailorParticipantActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what < 0) {
			activity.micIcon
					.setImageDrawable(activity.volumeDrawables[0]);
		} else if (msg.what >= activity.volumeDrawables.length) {
			activity.micIcon
					.setImageDrawable(activity.volumeDrawables[activity.volumeDrawables.length - 1]);
		} else {
			activity.micIcon.setImageDrawable(activity.volumeDrawables[msg.what]);
		}
	};
}
