package com.telnevo.candybean.activity.logactivity;

/**
 * Told when the password retrieval page closes, so its host can close too.
 */
interface FinishCallback {
	void onFinished();
}
