package com.telnevo.candybean.activity.nearactivity;

import android.view.View;

/**
 * Stops playback and closes the screen.
 */
class CloseVideoClickListener implements View.OnClickListener {

	final VideoActivity activity;

	CloseVideoClickListener(VideoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Stop runs only while playing; a paused or finished player is released too.
		if (activity.player.isPlaying()) {
			activity.player.stop();
		}
		activity.player.release();
		activity.player = null;
		activity.finish();
	}
}
