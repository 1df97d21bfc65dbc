package com.telnevo.candybean.activity.logactivity;

import com.telnevo.candybean.util.ShowUtil;
import com.telnevo.candybean.util.UploadNet;

/**
 * The avatar's OSS upload: on success the profile is sent (step 3), on failure the user may try
 * again.
 */
class AvatarUploadListener implements UploadNet.UploadListener {
	final AdditionalInfoActivity activity;

	AvatarUploadListener(AdditionalInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(int statusCode) {
		activity.step = 3;
		activity.submitRegistration();
	}

	@Override
	public void onFailure(int statusCode) {
		activity.uploading = false;
		activity.hideDialog();
		ShowUtil.showToast(activity, "头像上传失败");
	}

	@Override
	public void onProgress(int progress) {

	}
}
