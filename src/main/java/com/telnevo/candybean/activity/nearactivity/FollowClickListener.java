/*
 * Handles taps on the follow text of the video detail screen.
 */
package com.telnevo.candybean.activity.nearactivity;

import android.view.View;

class FollowClickListener implements View.OnClickListener {

	final VideoDetailActivity activity;

	FollowClickListener(VideoDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Disabled before cancelFollow, so repeat taps are ignored until the text is re-enabled.
		activity.followText.setEnabled(false);

		activity.cancelFollow();
	}
}
