/*
 * Lowers the shared countdown once per second and reschedules itself while it stays above 0.
 * Starting from 60 the text reads 59, 58 and so on down to 1, then "重新发送" shows and sending is
 * enabled again.
 */
package com.telnevo.candybean.smssdk;

/**
 * One second of the resend countdown; at 0 the code may be sent again.
 */
class VerifierCountdown implements Runnable {
	final SmsVerifier verifier;

	VerifierCountdown(SmsVerifier verifier) {
		this.verifier = verifier;
	}

	@Override
	public void run() {
		verifier.countdown--;
		if (verifier.countdown > 0) {
			verifier.sendView.setText(verifier.countdown + "秒后重发");
			verifier.runOnUIThread(this, 1000);
		} else {
			verifier.sendView.setText("重新发送");
			verifier.sendLayout.setEnabled(true);
		}
	}
}
