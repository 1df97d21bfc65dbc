/*
 * Requests users matching the chosen attribute and labels and shows them in attributeGrid, which
 * "match" mode reuses with a CheckableUserAdapter. The activity fields are read when the request
 * is built, so they must be set first. If no users come back, the confirm button becomes a close
 * button and the empty text appears.
 */
package com.telnevo.candybean.activity.match;

import android.view.View;

import com.telnevo.candybean.InernationalApp;
import com.telnevo.candybean.adapter.CheckableUserAdapter;
import com.telnevo.candybean.base.DataCallback;
import com.telnevo.candybean.entity.LiveVipEntity;
import com.telnevo.candybean.item.UserInfo;
import com.telnevo.candybean.util.HttpNetRequest;

import java.util.HashMap;
import java.util.Map;

class MatchResultLoader implements DataCallback<LiveVipEntity> {
	
	final SelectActivity activity;
	
	MatchResultLoader(SelectActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public String getResponse() {
		Map<String, Object> args = new HashMap<String, Object>();
		args.put("userId", InernationalApp.getInstance().getUserId());
		args.put("attributeName", activity.attributeName);
		args.put("labels", activity.labels);
		return new HttpNetRequest(activity.context).connect("http://203.0.113.10/friends//android/attribute!mate.do", args);
	}

	@Override
	public void onResult(LiveVipEntity result) {
		if (result != null && result.getData() != null) {
			// Replaces the grid's adapter, so attributeAdapter is no longer shown in this mode.
			activity.userAdapter = new CheckableUserAdapter<UserInfo>(activity.context);
			activity.attributeGrid.setAdapter(activity.userAdapter);
			activity.userAdapter.addItems(result.getData().getUser());
		}
		// Covers both a failed request (userAdapter still null) and an empty list. The text set
		// here is what onConfirmClick checks to simply finish.
		if (activity.userAdapter == null || activity.userAdapter.getCount() == 0) {
			activity.confirmButton.setText("取消");
			activity.emptyText.setVisibility(View.VISIBLE);
		}
		// Always runs, ending the disabled state set in loadMatchResult.
		activity.confirmButton.setEnabled(true);
	}
}
