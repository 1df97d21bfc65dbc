/*
 * Receives SMSSDK events and reposts each one, with its event type, result and data, to the
 * screen's UI thread as a SmsEventRunnable.
 */
package com.telnevo.candybean.activity.logactivity;

import cn.smssdk.EventHandler;

class SmsEventHandler extends EventHandler {
	final PwdRetrieveFakeActivity screen;

	SmsEventHandler(PwdRetrieveFakeActivity screen) {
		this.screen = screen;
	}

	@Override
	public void afterEvent(int event, final int result, final Object data) {
		screen.runOnUIThread(new SmsEventRunnable(this, result, event, data));
	}
}
