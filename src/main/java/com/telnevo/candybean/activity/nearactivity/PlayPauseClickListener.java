/*
 * Toggles the video player between paused and playing, and shows the cover image while paused.
 */
package com.telnevo.candybean.activity.nearactivity;

import android.view.View;
import android.widget.ImageView;

import com.telnevo.candybean.R;

class PlayPauseClickListener implements View.OnClickListener {

	final VideoActivity activity;

	PlayPauseClickListener(VideoActivity activity) {
		this.activity = activity;

	}

	@Override
	public void onClick(View v) {
		if (activity.player.isPlaying()) {
			activity.player.pause();
			activity.coverImage = (ImageView) activity
					.findViewById(R.id.CoverImage);
			activity.coverImage.setVisibility(View.VISIBLE);
			// Saves the paused position in lastPosition, which SurfaceCallback uses to resume when
			// the surface is created again.
			activity.lastPosition = activity.player.getCurrentPosition();
		} else {
			// Only when playing is false: marks playback as running and starts surfaceHelper on a
			// new thread before the player resumes.
			if (!activity.playing) {
				activity.playing = true;
				activity.coverImage = (ImageView) activity
						.findViewById(R.id.CoverImage);
				activity.coverImage.setVisibility(View.INVISIBLE);
				new Thread(activity.surfaceHelper).start();
			}
			activity.coverImage = (ImageView) activity
					.findViewById(R.id.CoverImage);
			activity.coverImage.setVisibility(View.INVISIBLE);
			activity.player.start();
		}
	}
}
