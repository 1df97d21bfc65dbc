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
		// prepared works here as a toggle: true means the surface was last stretched to
		// MATCH_PARENT, and a click flips it back and shows progressView.
		if (activity.prepared) {
			activity.progressView.setVisibility(View.VISIBLE);
			activity.prepared = false;
		} else {
			activity.progressView.setVisibility(View.INVISIBLE);
			activity.surfaceView.setVisibility(View.VISIBLE);
			ViewGroup.LayoutParams params = activity.surfaceView.getLayoutParams();
			params.height = ViewGroup.LayoutParams.MATCH_PARENT;
			params.width = ViewGroup.LayoutParams.MATCH_PARENT;
			activity.surfaceView.setLayoutParams(params);
			activity.prepared = true;
		}
	}
}
