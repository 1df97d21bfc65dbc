/*
 * Works like DialogButtonClickListener, but for dialogs with a text field: the click dismisses the
 * dialog, then the stored button id decides whether the entered text is sent as a refusal to meet,
 * through submitReason, or as a cancel reason.
 */
package com.telnevo.candybean.activity.mesactivity;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import com.telnevo.candybean.R;

class DialogInputClickListener implements View.OnClickListener {
	private final Dialog dialog;
	private final EditText input;
	private final int buttonId;
    final ProgressNodeActivity activity;
	
	DialogInputClickListener(final ProgressNodeActivity activity, Dialog dialog,
			int buttonId, EditText input) {
	    this.activity = activity;
		this.dialog = dialog;
		this.buttonId = buttonId;
		this.input = input;
	}
	
	@Override
	public void onClick(View v) {
		dialog.dismiss();
		switch (buttonId) {
		case R.id.btn_refuse:
		    // An empty field is passed on as an empty string; nothing here checks the text before
		    // sending it.
		    this.activity.submitState(false, input.getText().toString());
			break;
		case R.id.btn_reject:
		    this.activity.submitReason(input.getText().toString());
			break;
		case R.id.btn_cancel:
		    this.activity.cancel(input.getText().toString());
			break;
		default:
			break;
		}
	}
}
