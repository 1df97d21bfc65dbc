/*
 * Receives upload events for one avatar key. On failure it re-enables save and hides the dialog.
 * On success it passes the uploaded key to the activity's uploadHead and then hides the dialog.
 * Progress events are ignored.
 */
package com.telnevo.candybean.activity;

import com.telnevo.candybean.util.ShowUtil;
import com.telnevo.candybean.util.UploadNet;

class HeadUploadProgressListener implements UploadNet.UploadListener {
	final HeadUploadClickListener listener;
	private final String fileKey;

	HeadUploadProgressListener(HeadUploadClickListener listener, String fileKey) {
		this.listener = listener;
		this.fileKey = fileKey;
	}
	@Override
	public void onProgress(int progress) {

	}

	@Override
	public void onFailure(int statusCode) {
		ShowUtil.showToast(listener.activity, "图片上传失败");
		listener.activity.saveView.setEnabled(true);
		listener.activity.hideDialog();
	}

	@Override
	public void onSuccess(int statusCode) {
		listener.activity.uploadHead(fileKey);
		listener.activity.hideDialog();
	}
}
