/*
 * Closes the frame picker activity on click; no result is set here.
 */
package com.telnevo.candybean.activity;

import android.view.View;

class FinishClickListener implements View.OnClickListener {
	final ShowVideoPicActivity activity;

	FinishClickListener(ShowVideoPicActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
