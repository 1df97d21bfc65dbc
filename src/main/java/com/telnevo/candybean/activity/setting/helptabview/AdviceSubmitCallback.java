/*
 * DataCallback for AdviceActivity. getResponse sends the user id and trimmed content through
 * connectVerify. onResult restores the form, then either finishes with RESULT_OK or reports the
 * failure.
 */
package com.telnevo.candybean.activity.setting.helptabview;

import android.app.Activity;

import com.telnevo.candybean.InernationalApp;
import com.telnevo.candybean.base.DataCallback;
import com.telnevo.candybean.item.AddBackEntity;
import com.telnevo.candybean.util.HttpNetRequest;
import com.telnevo.candybean.util.ShowUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * Sends the feedback (help!addAdvice); on success the screen returns RESULT_OK.
 */
class AdviceSubmitCallback implements DataCallback<AddBackEntity> {
	final AdviceActivity activity;

	AdviceSubmitCallback(AdviceActivity activity) {
		this.activity = activity;
	}

	@Override
	public String getResponse() {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("userId", InernationalApp.getInstance().getUserId());
		// The content is read again at send time and trimmed the same way as in
		// AdviceSubmitListener's check.
		params.put("content", activity.contentInput.getText().toString().trim());
		return new HttpNetRequest(activity.context).connectVerify(
				"http://203.0.113.10/friends//android/help!addAdvice.do", params);
	}

	@Override
	public void onResult(AddBackEntity result) {
		// The dialog and button are restored before the result is checked, so they are released on
		// both success and failure.
		activity.hideDialog();
		activity.submitButton.setEnabled(true);
		// Success needs a result above zero. A null reply, missing data, or a result of 0 or less
		// counts as failure and leaves the screen open for another try.
		if (result != null && result.getData() != null && result.getData().getResult() > 0) {
			ShowUtil.showToast(activity, "感谢您的反馈");
			activity.setResult(Activity.RESULT_OK);
			activity.finish();
		} else {
			ShowUtil.showToast(activity, "反馈发送失败");
		}
	}
}
