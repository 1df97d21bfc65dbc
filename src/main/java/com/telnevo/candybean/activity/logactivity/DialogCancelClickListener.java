/*
 * Cancel handler of the phone confirmation dialog: it dismisses the dialog without requesting a
 * code, so the user can edit the number and try again.
 */
package com.telnevo.candybean.activity.logactivity;

import android.app.Dialog;
import android.view.View;
import android.view.View.OnClickListener;

class DialogCancelClickListener implements OnClickListener {
	final PwdRetrieveFakeActivity screen;
	private final Dialog dialog;

	DialogCancelClickListener(PwdRetrieveFakeActivity screen, Dialog dialog) {
		this.screen = screen;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
}
