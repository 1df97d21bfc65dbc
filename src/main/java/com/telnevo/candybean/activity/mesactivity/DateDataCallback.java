/*
 * Loads the current user's general list for DateActivity: getResponse sends the logged-in user id
 * to a fixed endpoint through HttpNetRequest and returns the raw response text, and onResult
 * receives the parsed NormalDateEntity.
 */
package com.telnevo.candybean.activity.mesactivity;

import com.telnevo.candybean.InernationalApp;
import com.telnevo.candybean.base.DataCallback;
import com.telnevo.candybean.entity.NormalDateEntity;
import com.telnevo.candybean.util.HttpNetRequest;

import java.util.HashMap;
import java.util.Map;

class DateDataCallback implements DataCallback<NormalDateEntity> {

	final DateActivity dateActivity;

	DateDataCallback(DateActivity activity) {
		dateActivity = activity;
	}

	@Override
	public void onResult(NormalDateEntity entity) {
		// Both refresh indicators are closed first, so they stop even when the entity or its data
		// is null and the list is left as it was.
		dateActivity.refreshView.onHeaderRefreshComplete();
		dateActivity.refreshView.onFooterRefreshComplete();
		if (entity != null && entity.getData() != null) {
			// The field and the adapter get the same new list before the empty view is updated
			// from it.
			dateActivity.normalList = entity.getData().getGeneral();
			dateActivity.adapter.setItems(dateActivity.normalList);
			dateActivity.updateEmptyView();
		}
	}

	@Override
	public String getResponse() {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("userId", InernationalApp.getInstance().getUserId());
		HttpNetRequest net = new HttpNetRequest(dateActivity.context);
		String response = net.connect(
				"http://203.0.113.1/friends//android/general!conduct.do", params);
		return response;
	}

}
