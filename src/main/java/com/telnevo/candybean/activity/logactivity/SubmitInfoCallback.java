package com.telnevo.candybean.activity.logactivity;

import android.content.Intent;

import com.telnevo.candybean.R;
import com.telnevo.candybean.base.DataCallback;
import com.telnevo.candybean.entity.RegistEntity;
import com.telnevo.candybean.util.HttpNetRequest;
import com.telnevo.candybean.util.ShowUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * Sends the profile of register step 2 (user!perfect.do). Gender: 1 male, 0 female. On success the
 * user logs in with the new account.
 */
class SubmitInfoCallback implements DataCallback<RegistEntity> {
	final AdditionalInfoActivity activity;

	SubmitInfoCallback(AdditionalInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public String getResponse() {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("user.mobile", activity.mobile);
		params.put("user.gender",
				activity.genderGroup.getCheckedRadioButtonId() == R.id.gender_male ? 1 : 0);
		params.put("user.birthday", activity.dateView.getText().toString().trim());
		params.put("user.area", activity.location);
		params.put("user.channel", activity.channelEdit.getText().toString().trim());
		params.put("user.headImg", activity.headImageName);
		return new HttpNetRequest(activity).connect(
				"http://203.0.113.10/friends//android/user!perfect.do", params);
	}

	@Override
	public void onResult(RegistEntity data) {
		activity.uploading = false;
		activity.hideDialog();
		if (data == null) {
			return;
		}
		if (data.getData() != null && data.getData().getResult() > 0) {
			ShowUtil.showToast(activity, "资料已完善，请登录");
			Intent login = new Intent(activity, LoginActivity.class);
			login.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			activity.startActivity(login);
			activity.finish();
		} else {
			ShowUtil.showToast(activity, "提交失败，请重试");
		}
	}
}
