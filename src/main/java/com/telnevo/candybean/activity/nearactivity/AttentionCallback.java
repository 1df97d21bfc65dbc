/*
 * Sends a follow request for the target user and applies the server's numeric result to the detail
 * screen's follow state and button. getResponse posts myId and userId through connectVerify.
 * onResult then handles the parsed reply.
 */
package com.telnevo.candybean.activity.nearactivity;

import com.telnevo.candybean.base.DataCallback;
import com.telnevo.candybean.item.AddBackEntity;
import com.telnevo.candybean.util.HttpNetRequest;
import com.telnevo.candybean.util.ShowUtil;

import java.util.HashMap;
import java.util.Map;

class AttentionCallback implements DataCallback<AddBackEntity> {

	final VideoDetailActivity activity;

	AttentionCallback(VideoDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(AddBackEntity result) {
		// Re-enables the text that FollowClickListener disabled, even when the result is null.
		activity.followText.setEnabled(true);
		if (result != null) {
			if (result.getData() != null) {
				if (result.getData().getResult() > 0) {
					ShowUtil.showToast(activity.context, "成功");
					// Flips relation between 0 and 2. A value of 0 becomes 2, and any other value
					// becomes 0.
					activity.videoDetail.getUser().setRelation(
							activity.videoDetail.getUser().getRelation() == 0 ? 2
									: 0);
					activity.updateFollowText();
				} else if (result.getData().getResult() == -1) {
					ShowUtil.showToast(activity.context, "关注失败，你已经是对方的好友");
				} else if (result.getData().getResult() == -2) {
					ShowUtil.showToast(activity.context, "关注失败，对方已经是你的好友");
				} else if (result.getData().getResult() == 0) {
					// A result of 0 only relabels the text to 关注 and leaves relation unchanged.
					ShowUtil.showToast(activity.context, "取消关注成功");
					activity.followText.setText("关注");
				}
			} else {
				ShowUtil.showToast(activity.context, "失败");
			}
		}
	}

	@Override
	public String getResponse() {
		Map<String, Object> loginMap = new HashMap<String, Object>();
		loginMap.put("myId", activity.currentUserId);
		loginMap.put("userId", activity.targetUserId);
		// connectVerify is used here, unlike the connectnoNeedLogin call in the list requests.
		String apiString = "http://203.0.113.10/friends//android/relation!attention.do";
		HttpNetRequest request = new HttpNetRequest(activity.context);
		String requsetString = request.connectVerify(apiString, loginMap);
		return requsetString;
	}

}
