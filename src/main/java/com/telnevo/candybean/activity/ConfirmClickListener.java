/*
 * Opens the activity's image source picker dialog when the confirm view is clicked.
 */
package com.telnevo.candybean.activity;

import android.view.View;

class ConfirmClickListener implements View.OnClickListener {
	final UploadHeadActivity activity;

	ConfirmClickListener(UploadHeadActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.showPickDialog();
	}
}
