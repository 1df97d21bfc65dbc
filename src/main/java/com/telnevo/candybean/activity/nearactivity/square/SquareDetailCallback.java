/*
 * Fetches one square's detail for CustomSquareDetailActivity through the request variant that
 * needs no login. It passes the returned custom square to showSquare, or shows a not-found toast
 * when the reply carries no data.
 */
package com.telnevo.candybean.activity.nearactivity.square;

import com.telnevo.candybean.InernationalApp;
import com.telnevo.candybean.base.DataCallback;
import com.telnevo.candybean.constents.LocationHolder;
import com.telnevo.candybean.entity.CustomDetail;
import com.telnevo.candybean.entity.CustomDetailEntity;
import com.telnevo.candybean.util.HttpNetRequest;
import com.telnevo.candybean.util.ShowUtil;

import java.util.HashMap;
import java.util.Map;

class SquareDetailCallback implements DataCallback<CustomDetailEntity> {
	final CustomSquareDetailActivity activity;

	SquareDetailCallback(CustomSquareDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public String getResponse() {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("id", activity.customId);
		// Missing coordinates are sent as the integer 0, whereas PublishCallback sends the string
		// 0. Both go into the map as Object values.
		map.put("latitude", LocationHolder.latitude == null ? 0
				: LocationHolder.latitude);
		map.put("longitude", LocationHolder.longitude == null ? 0
				: LocationHolder.longitude);
		map.put("userId", InernationalApp.getInstance().getUserId());
		return new HttpNetRequest(activity.context).connectnoNeedLogin(
				"http://203.0.113.10/friends//android/square!nearbyShow.do", map);
	}

	@Override
	public void onResult(CustomDetailEntity t) {
		// The dialog is hidden before the reply is checked. A null entity leaves the screen with
		// neither data nor a message.
		activity.hideDialog();
		if (t != null) {
			CustomDetail customQuareDetail = t.getData();
			if (customQuareDetail != null) {
				activity.showSquare(customQuareDetail.getCustomSquare());
			} else {
				ShowUtil.showToast(activity.context, "邀约不存在");
			}
		}
	}
}
