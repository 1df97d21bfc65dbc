/*
 * A tap handler that pauses the detail screen's VideoView if it is playing and starts it
 * otherwise.
 */
package com.telnevo.candybean.activity.nearactivity;

import android.view.View;

class PlayerToggleClickListener implements View.OnClickListener {

	final VideoDetailActivity activity;

	PlayerToggleClickListener(VideoDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.videoView.isPlaying()) {
			activity.videoView.pause();
		} else {
			activity.videoView.start();
		}
	}
}
