package com.telnevo.candybean.activity.upload;

import com.telnevo.candybean.item.DY;

/**
 * This runs the first upload step off the main thread, and later steps run from the upload
 * callbacks.
 */
class UploadRunnable implements Runnable {
	final UploadTaskService service;
	private final DY dynamic;

	UploadRunnable(UploadTaskService service, DY dynamic) {
		this.service = service;
		this.dynamic = dynamic;
	}

	@Override
	public void run() {
		// The saved image index is passed as the step position, so a resume starts at an even
		// step.
		service.uploadItem(dynamic, dynamic.getCurrentprogress());
	}
}
