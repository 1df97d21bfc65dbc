/*
 * Click handler that closes VideoHintActivity; the clicked view is ignored.
 */
package com.telnevo.candybean.activity.setactivity;

import android.view.View;

class FinishClickListener implements View.OnClickListener {

	final VideoHintActivity activity;

	/**
	 * Constructor for FinishClickListener.
	 */
	FinishClickListener(VideoHintActivity activity) {
		super();
		this.activity = activity;
	}

	/* (non-Javadoc)
	 * @see android.view.View.OnClickListener#onClick(android.view.View)
	 */
	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
