package com.telnevo.candybean.activity.logactivity;

import com.telnevo.candybean.util.ShowUtil;

/**
 * Links the SMS page (smssdk.SmsVerifier) to register step 1: the page sends its code to the number
 * last asked for (RegistActivity.phone) and reports here once the code checks out.
 */
public class SmsEventListener {
	final RegistActivity activity;

	SmsEventListener(RegistActivity activity) {
		this.activity = activity;
	}

	/** The number to verify. */
	public String getPhone() {
		return RegistActivity.phone;
	}

	/** The code entered matched the one sent to getPhone(). */
	public void onVerified() {
		activity.verified = true;
		ShowUtil.showToast(activity, "手机号验证成功");
	}
}
