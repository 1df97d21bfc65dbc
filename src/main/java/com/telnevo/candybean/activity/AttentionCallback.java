/*
 * Sends a request to follow or unfollow between the current user and the media owner, then shows
 * the server's result code as a toast and updates the follow button's label to match. The button
 * is disabled when it is clicked and is re-enabled first thing in onResult, whatever the outcome.
 */
package com.telnevo.candybean.activity;

import com.telnevo.candybean.base.DataCallback;
import com.telnevo.candybean.item.AddBackEntity;
import com.telnevo.candybean.util.HttpNetRequest;
import com.telnevo.candybean.util.ShowUtil;

import java.util.HashMap;
import java.util.Map;

class AttentionCallback implements DataCallback<AddBackEntity> {
	final UserMediaDetailActivity activity;

	AttentionCallback(UserMediaDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(AddBackEntity result) {
		// Runs before any check, so the button is usable again even when the result is null or its
		// code matches no branch.
		activity.followButton.setEnabled(true);
		if (null != result) {
			if (null != result.getData()) {
				// A positive code means the owner is now followed and 0 means unfollowed. -1 and
				// -2 are refusals, and any other negative code shows nothing.
				if (result.getData().getResult() > 0) {
					ShowUtil.showToast(activity.context, "关注成功");
					activity.followButton.setText("取消关注");
				} else if (result.getData().getResult() == -1) {
					ShowUtil.showToast(activity.context, "关注失败，你已经是对方的好友");
				} else if (result.getData().getResult() == -2) {
					ShowUtil.showToast(activity.context, "关注失败，对方已经是你的好友");
				} else if (result.getData().getResult() == 0) {
					ShowUtil.showToast(activity.context, "取消关注成功");
					activity.followButton.setText("关注");
				}
			} else {
				ShowUtil.showToast(activity.context, "失败");
			}

		}
	}

	@Override
	public String getResponse() {
		Map<String, Object> parameters = new HashMap<String, Object>();
		parameters.put("myId", activity.myUserId);
		parameters.put("userId", activity.targetUserId);
		HttpNetRequest net = new HttpNetRequest(activity.context);
		return net.connectVerify(
				"http://203.0.113.10/friends//android/relation!attention.do", parameters);
	}
	};
