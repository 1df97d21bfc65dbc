/*
 * Each answer is posted unchanged (event, result and data), so onSmsEvent sees exactly what SMSSDK
 * sent and runs where views may be touched.
 */
package com.telnevo.candybean.smssdk;

import cn.smssdk.EventHandler;

/**
 * Hands SMSSDK's answers, which come on a background thread, to the page on the main thread.
 */
class VerifierEventHandler extends EventHandler {
	final SmsVerifier verifier;

	VerifierEventHandler(SmsVerifier verifier) {
		this.verifier = verifier;
	}

	@Override
	public void afterEvent(final int event, final int result, final Object data) {
		verifier.runOnUIThread(() -> verifier.onSmsEvent(event, result, data));
	}
}
