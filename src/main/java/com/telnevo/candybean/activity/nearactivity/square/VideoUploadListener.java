/*
 * First stage of the video upload chain. When the video finishes uploading, it uploads the
 * activity's thumbPath to the thumbnail location derived from the video path. Only that second
 * upload's success, handled by ThumbUploadListener, submits the participation.
 */
package com.telnevo.candybean.activity.nearactivity.square;

import com.telnevo.candybean.util.UploadNet;
import com.telnevo.candybean.util.UploadNet.UploadListener;
import com.telnevo.candybean.util.Utils;

class VideoUploadListener implements UploadListener {
	final PersonalTailorParticipantActivity activity;

	VideoUploadListener(PersonalTailorParticipantActivity activity,
			String path) {
		this.activity = activity;
		this.path = path;
	}

	private final String path;

	@Override
	public void onSuccess(int id) {
		UploadNet uploadNet = new UploadNet();
		uploadNet.uploadFileAli(activity.thumbPath,
				Utils.getOssVidThumbPath(path),
				new ThumbUploadListener(this, path));
	}

	@Override
	public void onProgress(int progress) {

	}

	@Override
	public void onFailure(int id) {
		// A failure at either stage ends in the same reset, so the user can press submit again.
		activity.hideDialog();
		activity.submitButton.setEnabled(true);
	}
}
