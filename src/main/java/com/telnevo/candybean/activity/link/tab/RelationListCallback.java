/*
 * Loads the user list for the activity's relation and replaces the adapter's items with it, ending
 * the header refresh first in every case.
 */
package com.telnevo.candybean.activity.link.tab;

import com.telnevo.candybean.InernationalApp;
import com.telnevo.candybean.base.DataCallback;
import com.telnevo.candybean.entity.RelationData;
import com.telnevo.candybean.entity.RelationEntity;
import com.telnevo.candybean.util.HttpNetRequest;

import java.util.HashMap;
import java.util.Map;

class RelationListCallback implements DataCallback<RelationEntity> {
	
	final RelationActivity activity;
	
	RelationListCallback(RelationActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onResult(RelationEntity rs) {
		activity.refreshView.onHeaderRefreshComplete();
		if (rs != null) {
			RelationData data = rs.getData();
			// Items are cleared only when data arrives, so a failed load keeps the previous list.
			if (data != null) {
				activity.adapter.clearItems();
				activity.adapter.addItems(data.getUsers());
			}
		}
	}
	
	@Override
	public String getResponse() {
		Map params = new HashMap();
		params.put("userId", InernationalApp.getInstance().getUserId());
		// The relation picks the endpoint; for example, "fans" requests contact!fans.do.
		return new HttpNetRequest(activity.context).connect("http://203.0.113.10/friends//android/contact!"
				+ activity.relation + ".do", params);
	}
	
}
