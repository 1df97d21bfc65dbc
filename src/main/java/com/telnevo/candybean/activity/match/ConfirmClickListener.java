/*
 * Forwards confirm-button clicks in "match" mode to SelectActivity.onConfirmClick, which either
 * closes the screen or follows the checked users.
 */
package com.telnevo.candybean.activity.match;

import android.view.View;

class ConfirmClickListener implements View.OnClickListener {
	
	final SelectActivity activity;
	
	ConfirmClickListener(SelectActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.onConfirmClick();
	}
}
