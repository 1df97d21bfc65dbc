/*
 * Upload callback that, on success, hides the activity's dialog and then submits the media with
 * the object key given at construction; failure goes to onUploadFailed and progress is ignored.
 */
package com.telnevo.candybean.activity.mesactivity;

import com.telnevo.candybean.util.UploadNet.UploadListener;

class DialogUploadListener implements UploadListener {

	private final String objectKey;

	final MediaPrepareActivity mediaActivity;

	DialogUploadListener(MediaPrepareActivity activity, String key) {
		mediaActivity = activity;
		objectKey = key;
	}

	@Override
	public void onSuccess(int count) {
		mediaActivity.hideDialog();
		mediaActivity.submitMedia(objectKey);
	}

	@Override
	public void onProgress(int totalCount) {

	}

	@Override
	public void onFailure(int flag) {
		mediaActivity.onUploadFailed();
	}
}
