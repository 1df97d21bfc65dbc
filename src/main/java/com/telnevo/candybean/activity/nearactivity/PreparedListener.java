/*
 * Prepared callback for VideoActivity's MediaPlayer; it neither starts playback nor changes any
 * state in the activity.
 */
package com.telnevo.candybean.activity.nearactivity;

import android.media.MediaPlayer;

class PreparedListener implements MediaPlayer.OnPreparedListener {
	final VideoActivity mainActivity;

	PreparedListener(VideoActivity mainActivity) {
		this.mainActivity = mainActivity;
	}

	@Override
	public void onPrepared(MediaPlayer mp) {
	}
}
