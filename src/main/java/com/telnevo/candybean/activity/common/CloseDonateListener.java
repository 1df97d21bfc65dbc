/*
 * Closes the donate screen when its close text is tapped; DonateActivity attaches it in
 * setListener.
 */
package com.telnevo.candybean.activity.common;

import android.view.View;
import android.view.View.OnClickListener;

class CloseDonateListener implements OnClickListener {
	final DonateActivity activity;

	CloseDonateListener(DonateActivity donateActivity) {
		activity=donateActivity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
