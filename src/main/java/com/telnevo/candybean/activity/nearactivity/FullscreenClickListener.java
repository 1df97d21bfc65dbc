/*
 * Toggles the video screen between the cover image and a surface stretched to fill its parent,
 * using the activity's prepared flag as the toggle state.
 */
package com.telnevo.candybean.activity.nearactivity;

import android.view.View;
import android.view.ViewGroup;

class FullscreenClickListener implements View.OnClickListener {

	final VideoActivity activity;

	FullscreenClickListener(VideoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// A true prepared flag means the expanded state. This branch only shows the cover again
		// and leaves the surface size as it is.
		if (activity.prepared) {
			activity.coverImage.setVisibility(View.VISIBLE);
			// end fullscreen
			activity.prepared = false;
		} else {
			activity.coverImage.setVisibility(View.INVISIBLE);
			activity.surfaceView.setVisibility(View.VISIBLE);
			// fullscreen
			android.view.ViewGroup.LayoutParams layoutParams = activity.surfaceView
					.getLayoutParams();
			layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
			layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
			activity.surfaceView.setLayoutParams(layoutParams);
			activity.prepared = true;
		}
	}
}
