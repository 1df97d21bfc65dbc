/*
 * Background thread that resets SystemMyVideoActivity's shared mediaPlayer, points it at videoUrl
 * and the surface holder, and prepares it synchronously. SeekOnPreparedListener then takes over
 * with the start position.
 */
package com.telnevo.candybean.activity.nearactivity;

import android.util.Log;

/**
 * Loads the video into the player off the main thread and shows it on the surface; playback
 * starts (at the given position) once it is prepared.
 */
class ReadyPlayThread extends Thread {

	final SystemMyVideoActivity activity;

	private final int position;

	ReadyPlayThread(SystemMyVideoActivity activity, int position) {
		this.activity = activity;
		this.position = position;
	}

	@Override
	public void run() {
		// With a null player there is nothing to prepare, and the thread simply ends.
		if (activity.mediaPlayer == null) {
			return;
		}
		try {
			// reset puts the player back into the idle state, the only state in which
			// setDataSource is allowed.
			activity.mediaPlayer.reset();
			activity.mediaPlayer.setDataSource(activity.videoUrl);
			activity.mediaPlayer.setDisplay(activity.surfaceView.getHolder());
			activity.mediaPlayer.setOnPreparedListener(new SeekOnPreparedListener(activity, position));
			// prepare blocks until the source is ready, which is why this runs off the main
			// thread. Any failure is only logged.
			activity.mediaPlayer.prepare();
		} catch (Exception e) {
			Log.e("video", "cannot play " + activity.videoUrl, e);
		}
	}
}
