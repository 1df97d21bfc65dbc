/*
 * Ties playback to the video surface. Creating the surface starts a ReadyPlayThread at the saved
 * position, or at 0. Destroying it saves the position and stops the player.
 */
package com.telnevo.candybean.activity.nearactivity;

import android.view.SurfaceHolder;

class SurfaceCallback2 implements SurfaceHolder.Callback {

	final SystemMyVideoActivity activity;

	SurfaceCallback2(SystemMyVideoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		// Resume from the saved position when one exists, otherwise start from the beginning
		if (activity.resumePosition > 0 && activity.videoUrl != null) {
			ReadyPlayThread readyPlay = new ReadyPlayThread(activity,activity.resumePosition);
			readyPlay.start();
			// Only the resume path sets autoPlay. A start from 0 leaves the flag unchanged.
			activity.autoPlay = true;
		}else{
			ReadyPlayThread readyPlay = new ReadyPlayThread(activity,0);
			readyPlay.start();
		}
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		if (activity.mediaPlayer != null) {
			// The position is saved and autoPlay cleared only if the player is playing, so a
			// paused player keeps the resumePosition it stored when paused.
			if(activity.mediaPlayer.isPlaying()){
				activity.resumePosition = activity.mediaPlayer.getCurrentPosition();
				activity.mediaPlayer.stop();
				activity.autoPlay = false;
			}
		}
	}
}
