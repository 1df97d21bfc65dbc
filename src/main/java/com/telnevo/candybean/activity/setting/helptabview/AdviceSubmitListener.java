/*
 * Rejects empty or whitespace-only feedback with a toast; otherwise it hands off to
 * AdviceActivity.submitAdvice.
 */
package com.telnevo.candybean.activity.setting.helptabview;

import android.view.View;

import com.telnevo.candybean.util.ShowUtil;

class AdviceSubmitListener implements View.OnClickListener {
	final AdviceActivity activity;

	AdviceSubmitListener(AdviceActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.contentInput.getText().toString().trim().length() == 0) {
			ShowUtil.showToast(activity, "请输入反馈内容");
			return;
		}
		activity.submitAdvice();
	}
}
