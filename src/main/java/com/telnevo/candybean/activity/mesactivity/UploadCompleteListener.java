/*
 * On a successful upload, passes the stored object key to submitMedia; a failure calls
 * onUploadFailed and progress reports are dropped, the same behaviour as UploadCallbackListener.
 */
package com.telnevo.candybean.activity.mesactivity;

import com.telnevo.candybean.util.UploadNet.UploadListener;

class UploadCompleteListener implements UploadListener {

	private final String objkey;

	final MediaPrepareActivity mediaActivity;

	UploadCompleteListener(MediaPrepareActivity activity, String key) {
		mediaActivity = activity;
		objkey = key;
	}

	@Override
	public void onSuccess(int count) {
		mediaActivity.submitMedia(objkey);
	}

	@Override
	public void onProgress(int totalCount) {

	}

	@Override
	public void onFailure(int flag) {
		mediaActivity.onUploadFailed();
	}
}
