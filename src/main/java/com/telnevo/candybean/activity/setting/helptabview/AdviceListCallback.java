/*
 * DataCallback for HelpTab2. getResponse posts the current user id and returns the raw reply, and
 * onResult replaces the tab adapter's rows with the reply's problem list.
 */
package com.telnevo.candybean.activity.setting.helptabview;

import android.view.View;

import com.telnevo.candybean.InernationalApp;
import com.telnevo.candybean.base.DataCallback;
import com.telnevo.candybean.entity.QuestionEntity;
import com.telnevo.candybean.util.HttpNetRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * Loads the user's feedback (help!advice) into the feedback tab.
 */
class AdviceListCallback implements DataCallback<QuestionEntity> {
	final HelpTab2 view;

	AdviceListCallback(HelpTab2 view) {
		this.view = view;
	}

	@Override
	public String getResponse() {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("userId", InernationalApp.getInstance().getUserId());
		return new HttpNetRequest(view.getContext()).connect(
				"http://203.0.113.10/friends//android/help!advice.do", params);
	}

	@Override
	public void onResult(QuestionEntity result) {
		// A null result or null data leaves the old rows in place rather than clearing them.
		if (result != null && result.getData() != null) {
			view.adapter.clearItems();
			view.adapter.addItems(result.getData().getProblem());
		}
		// The empty view is updated in every case, so a failed first load still shows the empty
		// state.
		view.emptyView.setVisibility(view.adapter.isEmpty() ? View.VISIBLE : View.GONE);
	}
}
