/*
 * Upload callback for an attached image: success submits the participation with the path stored at
 * construction, and failure hides the dialog and re-enables the submit button for a retry.
 */
package com.telnevo.candybean.activity.nearactivity.square;

import com.telnevo.candybean.util.UploadNet.UploadListener;

class ImageUploadListener implements UploadListener {
	final PersonalTailorParticipantActivity activity;

	ImageUploadListener(
			PersonalTailorParticipantActivity activity,
			String path) {
		this.activity = activity;
		this.path = path;
	}

	private final String path;

	@Override
	public void onSuccess(int id) {
		activity.submitToServer(path);
	}

	@Override
	public void onProgress(int progress) {

	}

	@Override
	public void onFailure(int id) {
		activity.hideDialog();
		activity.submitButton.setEnabled(true);
	}
}
