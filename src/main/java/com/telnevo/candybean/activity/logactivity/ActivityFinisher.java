package com.telnevo.candybean.activity.logactivity;

/**
 * Closes the empty host screen once its retrieval page is left.
 */
class ActivityFinisher implements FinishCallback {
	final PwdRetrieveActivity activity;

	ActivityFinisher(PwdRetrieveActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFinished() {
		activity.finish();
	}
}
