/*
 * Runnable that closes AlipayActivity when run; AlipayWebViewClient posts it with a delay once the
 * payment success page loads.
 */
package com.telnevo.candybean.activity.setactivity;

class AlipayFinishTask implements Runnable {

	final AlipayActivity activity;

	/**
	 * Constructor for AlipayFinishTask.
	 */
	AlipayFinishTask(AlipayActivity activity) {
		super();
		this.activity = activity;
	}

	/* (non-Javadoc)
	 * @see java.lang.Runnable#run()
	 */
	@Override
	public void run() {
		activity.finish();

	}

}
