/*
 * Second stage of the video upload chain, created by VideoUploadListener. Success after the
 * thumbnail upload submits with the video path held here. Failure resets the dialog and submit
 * button through the parent's activity.
 */
package com.telnevo.candybean.activity.nearactivity.square;

import com.telnevo.candybean.util.UploadNet.UploadListener;

class ThumbUploadListener implements UploadListener {
	final VideoUploadListener parent;

	ThumbUploadListener(VideoUploadListener videoUploadListener,
						String path) {
		parent = videoUploadListener;
		this.path = path;
	}

	private final String path;

	@Override
	public void onSuccess(int id) {
		parent.activity.submitToServer(path);
	}

	@Override
	public void onProgress(int progress) {

	}

	@Override
	public void onFailure(int id) {
		parent.activity.hideDialog();
		parent.activity.submitButton.setEnabled(true);
	}
}
