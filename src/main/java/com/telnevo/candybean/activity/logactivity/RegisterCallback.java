package com.telnevo.candybean.activity.logactivity;

import android.content.Intent;

import com.telnevo.candybean.base.DataCallback;
import com.telnevo.candybean.constents.CryptoUtil;
import com.telnevo.candybean.entity.RegistEntity;
import com.telnevo.candybean.util.HttpNetRequest;
import com.telnevo.candybean.util.ShowUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * Register step 1 (user!register.do): the password goes hashed, as the login sends it. result 1
 * opens step 2; -1 means the number already has an account.
 */
class RegisterCallback implements DataCallback<RegistEntity> {
	final RegistActivity activity;

	RegisterCallback(RegistActivity activity) {
		this.activity = activity;
	}

	@Override
	public String getResponse() {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("user.mobile", activity.phoneEdit.getText().toString().trim());
		params.put("user.nickName", activity.nicknameEdit.getText().toString().trim());
		params.put("user.password", CryptoUtil.encrypt(activity.passwordEdit.getText().toString()));
		return new HttpNetRequest(activity).connect(
				"http://203.0.113.10/friends//android/user!register.do", params);
	}

	@Override
	public void onResult(RegistEntity data) {
		if (data == null) {
			return;
		}
		int result = data.getData() == null ? 0 : data.getData().getResult();
		if (result > 0) {
			ShowUtil.showToast(activity, "注册成功，请完善资料");
			Intent next = new Intent(activity, AdditionalInfoActivity.class);
			next.putExtra("mobile", activity.phoneEdit.getText().toString().trim());
			activity.startActivity(next);
			activity.finish();
		} else if (result == -1) {
			ShowUtil.showToast(activity, "该手机号已注册");
		} else {
			ShowUtil.showToast(activity, "注册失败，请重试");
		}
	}
}
