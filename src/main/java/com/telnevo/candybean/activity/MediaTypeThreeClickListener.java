package com.telnevo.candybean.activity;

import android.view.View;

import com.telnevo.candybean.InernationalApp;

/**
 * Sets shareType to 3 before sharing, the same way the type six listener sets 6.
 */
class MediaTypeThreeClickListener implements View.OnClickListener {
	final AddActivity activity;

	MediaTypeThreeClickListener(AddActivity addActivity) {
		this.activity = addActivity;
	}

	@Override
	public void onClick(View arg0) {
		InernationalApp.shareType = 3;
		activity.share();
	}

}
