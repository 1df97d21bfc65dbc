/*
 * Validates the additional-info form and starts sending it, using state held in
 * AdditionalInfoActivity: the uploading flag, step, avatarBitmap and headImageName. At step 2 the
 * compressed avatar bytes go to UploadNet, and an AvatarUploadListener continues the flow. At any
 * other step, submitRegistration is called directly.
 */
package com.telnevo.candybean.activity.logactivity;

import android.text.TextUtils;
import android.view.View;

import com.telnevo.candybean.util.ShowUtil;
import com.telnevo.candybean.util.UploadNet;
import com.telnevo.candybean.util.Utils;

/**
 * "完成": checks birthday, gender and avatar, uploads the avatar to OSS under headImageName
 * (step 2), then sends the profile (step 3). A retry after a failed submit does not upload the
 * avatar again.
 */
class SubmitInfoClickListener implements View.OnClickListener {
	final AdditionalInfoActivity activity;

	SubmitInfoClickListener(AdditionalInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// The uploading flag blocks a second tap while a request is under way. It is set before
		// any network work starts.
		if (activity.uploading) {
			ShowUtil.showToast(activity, "正在提交，请稍候");
			return;
		}
		if (TextUtils.isEmpty(activity.dateView.getText().toString().trim())) {
			ShowUtil.showToast(activity, "请选择生日");
			return;
		}
		if (activity.genderGroup.getCheckedRadioButtonId() == View.NO_ID) {
			ShowUtil.showToast(activity, "请选择性别");
			return;
		}
		// Only step 2 requires an avatar, so a later step can be submitted without one.
		if (activity.step == 2 && activity.avatarBitmap == null) {
			ShowUtil.showToast(activity, "请选择头像");
			return;
		}
		activity.uploading = true;
		activity.showWaitingCantCancle();
		if (activity.step == 2) {
			byte[] data = Utils.compressImage2byte(activity.avatarBitmap, 10);
			// The flag and dialog are reset here because on compression failure no upload listener
			// will run to reset them.
			if (data == null) {
				activity.uploading = false;
				activity.hideDialog();
				ShowUtil.showToast(activity, "压缩失败，无法上传");
				return;
			}
			new UploadNet().uploadDataAli(data, activity.headImageName,
					new AvatarUploadListener(activity));
		} else {
			activity.submitRegistration();
		}
	}
}
