package com.telnevo.candybean.activity;

import android.view.View;

import com.telnevo.candybean.InernationalApp;

/**
 * Sets shareType to 6 before sharing; share reads the value.
 */
class MediaTypeSixClickListener implements View.OnClickListener {
	final AddActivity activity;

	MediaTypeSixClickListener(AddActivity addActivity) {
		this.activity = addActivity;
	}

	@Override
	public void onClick(View arg0) {
		InernationalApp.shareType = 6;
		activity.share();
	}
}
