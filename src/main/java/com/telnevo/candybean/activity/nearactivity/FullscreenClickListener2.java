package com.telnevo.candybean.activity.nearactivity;

import android.view.View;
import android.view.ViewGroup;

class FullscreenClickListener2 implements View.OnClickListener {

	final SystemMyVideoActivity activity;

	FullscreenClickListener2(SystemMyVideoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// true means the surface was last stretched to MATCH_PARENT, and a click flips it back
		// and shows playButton.
		if (activity.surfaceStretched) {
			activity.playButton.setVisibility(View.VISIBLE);
			activity.surfaceStretched = false;
		} else {
			activity.playButton.setVisibility(View.INVISIBLE);
			activity.surfaceView.setVisibility(View.VISIBLE);
			ViewGroup.LayoutParams params = activity.surfaceView.getLayoutParams();
			params.height = ViewGroup.LayoutParams.MATCH_PARENT;
			params.width = ViewGroup.LayoutParams.MATCH_PARENT;
			activity.surfaceView.setLayoutParams(params);
			activity.surfaceStretched = true;
		}
	}
}
