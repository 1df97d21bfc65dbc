package com.telnevo.candybean.activity.logactivity;

/**
 * One second of the resend countdown; at 0 the send button works again. Setting countdown to 0
 * elsewhere stops it at the next tick.
 */
class CountdownTask implements Runnable {
	final PwdRetrieveFakeActivity screen;

	CountdownTask(PwdRetrieveFakeActivity screen) {
		this.screen = screen;
	}

	@Override
	public void run() {
		screen.countdown--;
		if (screen.countdown > 0) {
			screen.sendCodeView.setText(screen.countdown + "秒后重发");
			screen.startCountdown();
		} else {
			screen.sendCodeView.setText("重新发送");
			screen.bgLayout.setEnabled(true);
		}
	}
}
