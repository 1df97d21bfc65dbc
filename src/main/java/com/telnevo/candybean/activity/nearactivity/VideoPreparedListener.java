/*
 * Starts playback once the media player is prepared, seeks to the saved position when it is
 * positive, and starts surfaceHelper on a new thread.
 */
package com.telnevo.candybean.activity.nearactivity;

import android.media.MediaPlayer;
import android.util.Log;

class VideoPreparedListener implements MediaPlayer.OnPreparedListener {

	final VideoActivity activity;
	int seekPosition = 0;

	public VideoPreparedListener(VideoActivity activity, int lastPosition) {
		this.activity = activity;
		seekPosition = lastPosition;
	}

	@Override
	public void onPrepared(MediaPlayer mp) {
		Log.i("hck", "play");
		Log.i("hck", "post " + seekPosition);
		// Clearing prepared returns FullscreenClickListener to its first state, so the next tap
		// expands the surface.
		activity.prepared = false;
		if (activity.player != null) {
			activity.player.start();
			if (seekPosition > 0) {
				Log.i("hck", "seekTo ");
				activity.player.seekTo(seekPosition);
			}
			new Thread(activity.surfaceHelper).start();
		}
	}
}
