package com.telnevo.candybean.activity.mesactivity;

import com.telnevo.candybean.util.UploadNet.UploadListener;

/**
 * First step of a two-part upload: on success it starts the audio upload with the held key.
 */
class UploadForwardListener implements UploadListener {

	private final String audioKey;

	final MediaPrepareActivity mediaActivity;

	UploadForwardListener(MediaPrepareActivity activity, String key) {
		mediaActivity = activity;
		audioKey = key;
	}

	@Override
	public void onSuccess(int count) {
		mediaActivity.uploadAudio(audioKey);
	}

	@Override
	public void onProgress(int totalCount) {
	}

	@Override
	public void onFailure(int flag) {
		mediaActivity.onUploadFailed();
	}
}
