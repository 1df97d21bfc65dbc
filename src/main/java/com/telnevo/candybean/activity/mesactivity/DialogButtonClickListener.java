package com.telnevo.candybean.activity.mesactivity;

import android.app.Dialog;
import android.view.View;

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
		switch (buttonId) {
		case 2131493631:
		    this.activity.requestRefund();
			break;
		case 2131493632:
		    this.activity.submitState(true, "");
			break;
		case 2131493635:
		    this.activity.requestAddBack();
			break;
		default:
			break;
		}
	}
}
