/*
 * On a click, toggles playback. Pausing shows the play button and saves the position. Resuming
 * hides the button, and when autoPlay is off it first sets autoPlay and starts the activity's
 * controller on a new thread.
 */
package com.telnevo.candybean.activity.nearactivity;

import android.view.View;
import android.widget.ImageView;

import com.telnevo.candybean.R;

class PlayPauseClickListener2 implements View.OnClickListener {

	final SystemMyVideoActivity activity;

	PlayPauseClickListener2(SystemMyVideoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.mediaPlayer.isPlaying()) {
			activity.mediaPlayer.pause();
			activity.playButton = (ImageView) activity.findViewById(R.id.play_button);
			activity.playButton.setVisibility(View.VISIBLE);
			// The playback position in milliseconds, used to resume later.
			activity.resumePosition = activity.mediaPlayer.getCurrentPosition();
		} else {
			// The controller thread is started only while autoPlay is false and autoPlay is set
			// right away, so clicking resume again does not start a second thread.
			if (!activity.autoPlay) {
				activity.autoPlay = true;
				activity.playButton = (ImageView) activity.findViewById(R.id.play_button);
				activity.playButton.setVisibility(View.INVISIBLE);
				new Thread(activity.controller).start();
			}
			// This runs on both resume paths, and the button is looked up by id again each time
			// before it is hidden.
			activity.playButton = (ImageView) activity.findViewById(R.id.play_button);
			activity.playButton.setVisibility(View.INVISIBLE);
			activity.mediaPlayer.start();
		}
	}
}
