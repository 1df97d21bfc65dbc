package com.telnevo.candybean.activity.logactivity;

import android.widget.Toast;

/**
 * The code was sent: the send button waits out a 60 second countdown before it may send again.
 */
class SmsSuccessRunnable implements Runnable {
	final PwdRetrieveFakeActivity screen;
	private final int result;
	private final Object data;

	SmsSuccessRunnable(PwdRetrieveFakeActivity screen, int result, Object data) {
		this.screen = screen;
		this.result = result;
		this.data = data;
	}

	@Override
	public void run() {
		Toast.makeText(screen.getContext(), "验证码已发送", Toast.LENGTH_SHORT).show();
		screen.countdown = 60;
		screen.bgLayout.setEnabled(false);
		screen.sendCodeView.setText(screen.countdown + "秒后重发");
		screen.startCountdown();
	}
}
