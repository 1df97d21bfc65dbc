/*
 * A click handler that disables userLayout, then calls addFollow on the detail screen.
 */
package com.telnevo.candybean.activity.nearactivity;

import android.view.View;

class ReloadClickListener implements View.OnClickListener {

	final VideoDetailActivity activity;

	ReloadClickListener(VideoDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// PraiseCallback and VideoDetailCallback both re-enable userLayout when their reply
		// arrives.
		activity.userLayout.setEnabled(false);
		activity.addFollow();
	}
}
