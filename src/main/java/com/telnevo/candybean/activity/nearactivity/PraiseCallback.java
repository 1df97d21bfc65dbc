/*
 * Sends a like toggle for the current video and, on a positive result, flips the local like state
 * and count. getResponse posts userId and the video id through connectVerify. onResult re-enables
 * userLayout and updates the display.
 */
package com.telnevo.candybean.activity.nearactivity;

import com.telnevo.candybean.base.DataCallback;
import com.telnevo.candybean.item.AddBackEntity;
import com.telnevo.candybean.util.HttpNetRequest;
import com.telnevo.candybean.util.ShowUtil;

import java.util.HashMap;
import java.util.Map;

class PraiseCallback implements DataCallback<AddBackEntity> {

	final VideoDetailActivity activity;

	PraiseCallback(VideoDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public String getResponse() {
		Map<String, Object> loginMap = new HashMap<String, Object>();
		loginMap.put("userId", activity.currentUserId);
		loginMap.put("id", activity.videoId);
		String apiString = "http://203.0.113.10/friends//android/media!praise.do";
		HttpNetRequest request = new HttpNetRequest(activity.context);
		String requsetString = request.connectVerify(apiString, loginMap);
		return requsetString;
	}

	@Override
	public void onResult(AddBackEntity result) {
		activity.userLayout.setEnabled(true);
		if (result != null) {
			if (result.getData() != null && result.getData().getResult() > 0) {
				ShowUtil.showToast(activity.context, "成功");
				int praiseStare = activity.videoDetail.getVideo().getPraise();
				// praise 1 means already liked, so the count drops by one and praise becomes 0.
				// Otherwise the count rises by one and praise becomes 1. For example, 5 likes with
				// praise 0 become 6 with praise 1.
				activity.videoDetail.getVideo().setPraiseNum(
						activity.videoDetail.getVideo().getPraiseNum()
								+ (praiseStare == 1 ? -1 : 1));
				activity.videoDetail.getVideo().setPraise(
						praiseStare == 1 ? 0 : 1);
				activity.updatePraiseState();
			} else {
				ShowUtil.showToast(activity.context, "失败");
			}
		}
	}

}
