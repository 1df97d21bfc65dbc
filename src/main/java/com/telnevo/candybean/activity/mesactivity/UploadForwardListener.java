package com.telnevo.candybean.activity.mesactivity;

import com.telnevo.candybean.util.UploadNet.UploadListener;

/**
 * First step of a two-part upload: on success it starts the video upload with the held key.
 */
class UploadForwardListener implements UploadListener {

	private final String videoKey;

	final MediaPrepareActivity mediaActivity;

	UploadForwardListener(MediaPrepareActivity activity, String key) {
		mediaActivity = activity;
		videoKey = key;
	}

	@Override
	public void onSuccess(int count) {
		mediaActivity.uploadVideoFile(videoKey);
	}

	@Override
	public void onProgress(int totalCount) {
	}

	@Override
	public void onFailure(int flag) {
		mediaActivity.onUploadFailed();
	}
}
