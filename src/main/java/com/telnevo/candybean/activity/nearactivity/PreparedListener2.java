/*
 * Implements the player's prepared callback with an empty body, keeping only the activity it was
 * built with.
 */
package com.telnevo.candybean.activity.nearactivity;

import android.media.MediaPlayer;

class PreparedListener2 implements MediaPlayer.OnPreparedListener {

	final SystemMyVideoActivity activity;

	PreparedListener2(SystemMyVideoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPrepared(MediaPlayer mp) {
	}
}
