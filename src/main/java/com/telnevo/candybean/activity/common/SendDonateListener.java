/*
 * Starts the donation request from DonateActivity's send button via sendGift, which shows a
 * waiting dialog first.
 */
package com.telnevo.candybean.activity.common;

import android.view.View;
import android.view.View.OnClickListener;

class SendDonateListener implements OnClickListener {
	final DonateActivity activity;

	SendDonateListener(DonateActivity donateActivity) {
		activity=donateActivity;
	}

	@Override
	public void onClick(View v) {
		activity.sendGift();
	}
}
