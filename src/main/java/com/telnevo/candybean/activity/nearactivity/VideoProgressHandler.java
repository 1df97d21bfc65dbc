/*
 * Every message, whatever it holds, makes it check the activity's player again. A missing player
 * clears autoPlay, a playing one sets it, and a paused one leaves it unchanged.
 */
package com.telnevo.candybean.activity.nearactivity;

import android.os.Handler;
import android.os.Message;

// Keeps the autoPlay flag in step with the player state
class VideoProgressHandler extends Handler{

	final SystemMyVideoActivity activity;

	VideoProgressHandler(SystemMyVideoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		if (activity.mediaPlayer == null) {
			activity.autoPlay = false;
		} else {
			if (activity.mediaPlayer.isPlaying()){
				activity.autoPlay = true;
			}
		}
	}
};
