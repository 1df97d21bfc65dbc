/*
 * Sets the activity's volumeImage to one of its volumeIcons, using each message's what value as
 * the index clamped into the array bounds, so volumeIcons must hold at least one drawable.
 */
package com.telnevo.candybean.activity.mesactivity;

import android.os.Handler;
import android.os.Message;

class ChooseImageHandler extends Handler {

	final ChooseActivity chooseActivity;

	ChooseImageHandler(ChooseActivity activity) {
		chooseActivity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		// With five icons, what -2 shows icon 0, what 7 shows icon 4 and what 3 shows icon 3.
		if (msg.what < 0) {
			chooseActivity.volumeImage
					.setImageDrawable(chooseActivity.volumeIcons[0]);
		} else if (msg.what >= chooseActivity.volumeIcons.length) {
			chooseActivity.volumeImage
					.setImageDrawable(chooseActivity.volumeIcons[chooseActivity.volumeIcons.length - 1]);
		} else {
			chooseActivity.volumeImage
					.setImageDrawable(chooseActivity.volumeIcons[msg.what]);
		}
	}

}
