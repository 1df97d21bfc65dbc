/*
 * Click handler for the back title text; it posts a BackTextRunnable to the screen's UI thread,
 * which then opens the leave-page dialog.
 */
package com.telnevo.candybean.activity.logactivity;

import android.view.View;
import android.view.View.OnClickListener;

class BackTextClickListener implements OnClickListener {
	final PwdRetrieveFakeActivity screen;

	BackTextClickListener(PwdRetrieveFakeActivity screen) {
		this.screen = screen;
	}

	@Override
	public void onClick(View v) {
		screen.runOnUIThread(new BackTextRunnable(this));
	}
}
