/*
 * Fetches this media's details for the current user. When the response carries data, it swaps that
 * data into the activity's detailItem and rebinds the screen.
 */
package com.telnevo.candybean.activity;

import com.telnevo.candybean.base.DataCallback;
import com.telnevo.candybean.entity.ViedoDetalEntity;
import com.telnevo.candybean.util.HttpNetRequest;

import java.util.HashMap;
import java.util.Map;

class VideoDetailCallback implements DataCallback<ViedoDetalEntity> {
	final UserMediaDetailActivity activity;

	VideoDetailCallback(UserMediaDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public String getResponse() {
		Map<String, Object> parameters = new HashMap<String, Object>();
		parameters.put("userId", activity.myUserId);
		parameters.put("id", activity.mediaId);
		HttpNetRequest net = new HttpNetRequest(activity.context);
		// Sends the viewer's id as userId and the media id as id.
		return net.connectnoNeedLogin("http://203.0.113.10/friends//android/media!details.do",
				parameters);

	}

	@Override
	public void onResult(ViedoDetalEntity entity) {
		// Also re-enables praiseLayout, which the refresh click disabled.
		activity.praiseLayout.setEnabled(true);
		// A null entity or null data leaves detailItem as it was, built from the extras or from an
		// earlier response. detailItem must be assigned before bindVideoDetail runs, because that
		// method reads it.
		if (null != entity && entity.getData() != null) {
			activity.detailItem = entity.getData();
			activity.bindVideoDetail();
		}
	}
};
