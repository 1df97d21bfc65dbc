/*
 * Asks the held LiveVipFragment to show its location dialog, whichever view was clicked.
 */
package com.telnevo.candybean.activity.nearactivity;

import android.view.View;

class LiveVipClickListener implements View.OnClickListener {

	final LiveVipFragment liveVipFragment;

	LiveVipClickListener(LiveVipFragment liveVipFragment) {
		this.liveVipFragment = liveVipFragment;
	}

	@Override
	public void onClick(View view) {
		liveVipFragment.showLocationDialog();
	}
}
