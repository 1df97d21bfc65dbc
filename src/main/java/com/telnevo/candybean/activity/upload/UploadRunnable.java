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
		// The saved progress is the image index (half the step position), so a resume starts at
		// that image's first step.
		service.uploadItem(dynamic, dynamic.getCurrentprogress() * 2);
	}
}
