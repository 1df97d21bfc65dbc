/*
 * Clears dreamEdit's hint when it gains focus. Nothing puts the hint back, so it stays empty after
 * focus leaves.
 */
package com.telnevo.candybean.activity.nearactivity.square;

import android.view.View;

class PubContentFocusListener implements View.OnFocusChangeListener {
	final PersonalTailorPubActivity activity;

	PubContentFocusListener(PersonalTailorPubActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		if (hasFocus){
			activity.dreamEdit.setHint("");
		}
	}
}
