package com.telnevo.candybean.activity.logactivity;

import com.telnevo.candybean.base.DataCallback;
import com.telnevo.candybean.item.AddBackEntity;
import com.telnevo.candybean.util.HttpNetRequest;
import com.telnevo.candybean.util.ShowUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * Sets the new (hashed) password for the verified phone (user!resetPassword.do).
 */
class PasswordResetCallback implements DataCallback<AddBackEntity> {
	final PwdLastActivity activity;

	PasswordResetCallback(PwdLastActivity activity) {
		this.activity = activity;
	}

	@Override
	public String getResponse() {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("user.mobile", activity.phone);
		params.put("code", activity.code);
		params.put("user.password", activity.encryptedPassword);
		return new HttpNetRequest(activity).connect(
				"http://203.0.113.10/friends//android/user!resetPassword.do", params);
	}

	@Override
	public void onResult(AddBackEntity data) {
		if (data == null) {
			return;
		}
		if (data.getData() != null && data.getData().getResult() > 0) {
			ShowUtil.showToast(activity, "密码重置成功，请用新密码登录");
		} else {
			ShowUtil.showToast(activity, "密码重置失败");
		}
	}
}
