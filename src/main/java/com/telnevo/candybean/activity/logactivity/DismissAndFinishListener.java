package com.telnevo.candybean.activity.logactivity;

import android.app.Dialog;
import android.view.View;
import android.view.View.OnClickListener;

/**
 * "返回" in the leave dialog: closes the dialog and the page, and tells the host screen.
 */
class DismissAndFinishListener implements OnClickListener {
	final PwdRetrieveFakeActivity screen;
	private final Dialog dialog;

	DismissAndFinishListener(PwdRetrieveFakeActivity screen, Dialog dialog) {
		this.screen = screen;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
		screen.finish();
		if (screen.backListener != null) {
			screen.backListener.onFinished();
		}
	}
}
