/*
 * Fetches the details of one video for the current user. When the reply has data, it stores that
 * data on the activity and binds it to the views. It uses the plain connect call rather than
 * connectVerify.
 */
package com.telnevo.candybean.activity.nearactivity;

import com.telnevo.candybean.base.DataCallback;
import com.telnevo.candybean.entity.ViedoDetalEntity;
import com.telnevo.candybean.util.HttpNetRequest;

import java.util.HashMap;
import java.util.Map;

class VideoDetailCallback implements DataCallback<ViedoDetalEntity> {

	final VideoDetailActivity activity;

	VideoDetailCallback(VideoDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public String getResponse() {
		Map<String, Object> loginMap = new HashMap<String, Object>();
		loginMap.put("userId", activity.currentUserId);
		loginMap.put("id", activity.videoId);
		String apiString = "http://203.0.113.10/friends//android/media!details.do";
		HttpNetRequest request = new HttpNetRequest(activity.context);
		String requsetString = request.connect(apiString, loginMap);
		return requsetString;
	}

	@Override
	public void onResult(ViedoDetalEntity result) {
		// userLayout is re-enabled before the null check, so a failed request still unlocks it.
		activity.userLayout.setEnabled(true);
		if (result != null && result.getData() != null) {
			activity.videoDetail = result.getData();
			activity.bindVideoInfo();
		}
	}

}
