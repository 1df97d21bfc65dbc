/*
 * Click handler for the OK button of the leave-page dialog built by showBackDialog; it only
 * dismisses the dialog, so the user stays on the verification page.
 */
package com.telnevo.candybean.activity.logactivity;

import android.app.Dialog;
import android.view.View;
import android.view.View.OnClickListener;

class BackDialogOkClickListener implements OnClickListener {
	final PwdRetrieveFakeActivity screen;
	private final Dialog dialog;

	BackDialogOkClickListener(PwdRetrieveFakeActivity screen,
			Dialog dialog) {
		this.screen = screen;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
}
