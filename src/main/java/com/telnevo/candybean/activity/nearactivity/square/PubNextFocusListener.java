/*
 * Clears contentEdit's hint when it gains focus. Nothing puts the hint back, so it stays empty
 * after focus leaves.
 */
package com.telnevo.candybean.activity.nearactivity.square;

import android.view.View;

class PubNextFocusListener implements View.OnFocusChangeListener {

	final PersonalTailorPubNextActivity activity;

	PubNextFocusListener(PersonalTailorPubNextActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		if (hasFocus){
			activity.contentEdit.setHint("");
		}

	}
}
