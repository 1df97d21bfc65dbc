/*
 * Sends the checked user ids from the match-result screen as one follow request and finishes the
 * activity when the server reports a positive result. The ids string comes from
 * CheckableUserAdapter.getCheckedUserIds and is passed through unchanged.
 */
package com.telnevo.candybean.activity.match;

import com.telnevo.candybean.InernationalApp;
import com.telnevo.candybean.base.DataCallback;
import com.telnevo.candybean.item.AddBackEntity;
import com.telnevo.candybean.util.HttpNetRequest;
import com.telnevo.candybean.util.ShowUtil;

import java.util.HashMap;
import java.util.Map;

class ConcernTask implements DataCallback<AddBackEntity> {
	
	private final String userIds;
	
	final SelectActivity activity;
	
	ConcernTask(SelectActivity activity, String userIds) {
		this.activity = activity;
		this.userIds = userIds;
	}
	
	@Override
	public String getResponse() {
		Map<String, Object> args = new HashMap<String, Object>();
		args.put("userId", InernationalApp.getInstance().getUserId());
		args.put("id", userIds);
		return new HttpNetRequest(activity.context).connectVerify("http://203.0.113.10/friends//android/attribute!oneKeyConcern.do", args);
	}
	
	@Override
	public void onResult(AddBackEntity result) {
		// Re-enabled before the result is checked, so a null or failed reply keeps the screen open
		// with a working button.
		activity.confirmButton.setEnabled(true);
		if (result != null && result.getData() != null && result.getData().getResult() > 0) {
			ShowUtil.showLongToast(activity.context, "关注成功");
			activity.finish();
		}
	}
}
