/*
 * Once the player is prepared, clears surfaceStretched, starts playback, seeks to the stored
 * position and starts the controller on a new thread. It does nothing if the activity has no
 * player.
 */
package com.telnevo.candybean.activity.nearactivity;

import android.media.MediaPlayer;
import android.util.Log;

class SeekOnPreparedListener implements MediaPlayer.OnPreparedListener {

	final SystemMyVideoActivity activity;

	int seekPosition;

	public SeekOnPreparedListener(SystemMyVideoActivity activity,int seekPosition) {
		this.activity = activity;
		this.seekPosition = seekPosition;
	}

	@Override
	public void onPrepared(MediaPlayer mp) {
		Log.i("hck","play");
		Log.i("hck","post " + seekPosition);
		activity.surfaceStretched = false;
		if (activity.mediaPlayer != null) {
			activity.mediaPlayer.start();
			// A position of 0 or less means playing from the start, so no seek is made.
			if (seekPosition > 0) {
				Log.i("hck","seekTo ");
				activity.mediaPlayer.seekTo(seekPosition);
			}
			new Thread(activity.controller).start();
		}
	}
}
