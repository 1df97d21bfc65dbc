package com.telnevo.candybean.activity.nearactivity;

import android.media.MediaPlayer;

/**
 * Registered for buffering updates, but the percent is ignored.
 */
class BufferingUpdateListener implements MediaPlayer.OnBufferingUpdateListener {

	final SystemMyVideoActivity activity;

	BufferingUpdateListener(SystemMyVideoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onBufferingUpdate(MediaPlayer mp, int percent) {

	}
}
