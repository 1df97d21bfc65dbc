package com.telnevo.candybean.activity.logactivity;

import android.view.View;

/**
 * The birthday row: opens the date picker, dialog 0 of AdditionalInfoActivity.onCreateDialog.
 */
class ShowDialogClickListener implements View.OnClickListener {
	final AdditionalInfoActivity activity;

	ShowDialogClickListener(AdditionalInfoActivity activity) {
		this.activity = activity;
	}

	@SuppressWarnings("deprecation")
	@Override
	public void onClick(View v) {
		activity.showDialog(0);
	}
}
