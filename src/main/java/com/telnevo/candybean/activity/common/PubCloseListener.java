/*
 * Finishes PubNormalActivity from its cancel button; setListener attaches it in place of the
 * listener set in initView.
 */
package com.telnevo.candybean.activity.common;

import android.view.View;
import android.view.View.OnClickListener;

class PubCloseListener implements OnClickListener {
	final PubNormalActivity activity;

	PubCloseListener(PubNormalActivity pubNormalActivity) {
		activity=pubNormalActivity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
