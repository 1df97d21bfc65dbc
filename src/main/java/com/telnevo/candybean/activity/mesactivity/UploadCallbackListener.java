/*
 * Upload callback that submits the media under the object key given at construction once the
 * upload succeeds, reports failure through onUploadFailed and ignores progress; unlike
 * DialogUploadListener it hides no dialog.
 */
package com.telnevo.candybean.activity.mesactivity;

import com.telnevo.candybean.util.UploadNet.UploadListener;

class UploadCallbackListener implements UploadListener {

	private final String objectKey;

	final MediaPrepareActivity mediaActivity;

	UploadCallbackListener(MediaPrepareActivity activity, String key) {
		mediaActivity = activity;
		objectKey = key;
	}

	@Override
	public void onSuccess(int count) {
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
