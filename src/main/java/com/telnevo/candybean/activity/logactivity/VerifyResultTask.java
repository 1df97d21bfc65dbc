/*
 * Runnable that runs once the code check succeeds. It ends the retrieve screen's countdown and
 * opens PwdLastActivity with the phone and the entered code.
 */
package com.telnevo.candybean.activity.logactivity;

import android.content.Intent;

/**
 * The code was checked and matches: the countdown stops and the new password is asked for.
 */
class VerifyResultTask implements Runnable {
	final PwdRetrieveFakeActivity screen;
	private final int result;
	private final Object data;

	VerifyResultTask(PwdRetrieveFakeActivity screen, int result, Object data) {
		this.screen = screen;
		this.result = result;
		this.data = data;
	}

	@Override
	public void run() {
		screen.countdown = 0;
		Intent intent = new Intent(screen.getContext(), PwdLastActivity.class);
		intent.putExtra("phone", screen.phone);
		// The trimmed code, as currently typed, is passed on with the screen's phone so the next
		// screen can send both.
		intent.putExtra("code", screen.identifyCodeInput.getText().toString().trim());
		screen.startActivity(intent);
	}
}
