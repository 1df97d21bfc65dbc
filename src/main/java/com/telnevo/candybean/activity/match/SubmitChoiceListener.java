/*
 * Forwards confirm-button clicks in "set" mode to SelectActivity.submitChoices, which checks both
 * selections and starts ChoiceTask.
 */
package com.telnevo.candybean.activity.match;

import android.view.View;

class SubmitChoiceListener implements View.OnClickListener {
	
	final SelectActivity activity;
	
	SubmitChoiceListener(SelectActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.submitChoices();
	}
}
