package com.telnevo.candybean.activity.logactivity;

import android.view.View;

/**
 * The avatar image: offers gallery or camera for a new one.
 */
class InfoActionClickListener implements View.OnClickListener {
	final AdditionalInfoActivity activity;

	InfoActionClickListener(AdditionalInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.showAvatarDialog();
	}
}
