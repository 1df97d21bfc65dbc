/*
 * Runs on the UI thread and opens the leave-page confirmation dialog of the listener's screen.
 */
package com.telnevo.candybean.activity.logactivity;

class BackTextRunnable implements Runnable {
	final BackTextClickListener listener;

	BackTextRunnable(BackTextClickListener listener) {
		this.listener = listener;
	}

	@Override
	public void run() {
		listener.screen.showBackDialog();
	}
}
