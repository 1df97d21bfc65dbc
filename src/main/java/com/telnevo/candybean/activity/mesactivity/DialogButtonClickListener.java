/*
 * Routes a confirmation dialog's button to ProgressNodeActivity. Every click first dismisses the
 * dialog; then the id given at construction picks between requesting a delay, agreeing to meet
 * with an empty reason, or requesting custody.
 */
package com.telnevo.candybean.activity.mesactivity;

import android.app.Dialog;
import android.view.View;

import com.telnevo.candybean.R;

class DialogButtonClickListener implements View.OnClickListener {
	private final Dialog dialog;
	private final int buttonId;
    final ProgressNodeActivity activity;
	
	DialogButtonClickListener(final ProgressNodeActivity activity, Dialog dialog, int buttonId) {
	    this.activity = activity;
		this.dialog = dialog;
		this.buttonId = buttonId;
	}
	
	@Override
	public void onClick(View v) {
		this.dialog.dismiss();
		// The switch uses the stored buttonId, not v.getId(), so the action is fixed by
		// construction; an unknown id only dismisses.
		switch (buttonId) {
		case R.id.btn_evidence:
		    this.activity.requestDelay();
			break;
		case R.id.btn_agree:
		    this.activity.submitState(true, "");
			break;
		case R.id.btn_complain:
		    this.activity.requestCustody();
			break;
		default:
			break;
		}
	}
}
