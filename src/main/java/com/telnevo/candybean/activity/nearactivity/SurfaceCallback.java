/*
 * Ties the video player to the surface lifecycle. When the surface is created a VideoLoader
 * starts, resuming from lastPosition when one is saved. When it is destroyed, the position is
 * saved and playback stops.
 */
package com.telnevo.candybean.activity.nearactivity;

import android.view.SurfaceHolder;

class SurfaceCallback implements SurfaceHolder.Callback {

	final VideoActivity activity;

	SurfaceCallback(VideoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width,
			int height) {
		// donothing
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		// Resuming needs both a positive saved position and a known videoUrl. Otherwise loading
		// starts from 0.
		if (activity.lastPosition > 0 && activity.videoUrl != null) {
			new VideoLoader(activity, activity.lastPosition).start();
			activity.playing = true;
		}else{
		new VideoLoader(activity, 0).start();}
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		if (activity.player != null) {
			if (activity.player.isPlaying()) {
				activity.lastPosition = activity.player.getCurrentPosition();
				activity.player.stop();
				activity.playing = false;
			}
		}
	}
}
