/*
 * Loads the current user's commission list into a MyCommissionActivity. getResponse posts the user
 * id over HTTP and returns the raw reply. onResult hides the activity's dialog and, when the
 * parsed entity carries a commission list, stores that list on the activity and gives it to the
 * activity's adapter.
 */
package com.telnevo.candybean.activity.searchactivity;

import com.telnevo.candybean.InernationalApp;
import com.telnevo.candybean.base.DataCallback;
import com.telnevo.candybean.entity.GongyinEntity;
import com.telnevo.candybean.util.HttpNetRequest;

import java.util.HashMap;
import java.util.Map;

class CommissionLoadCallback implements DataCallback<GongyinEntity> {
	final MyCommissionActivity activity;

	CommissionLoadCallback(MyCommissionActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(GongyinEntity result) {
		// The dialog is hidden before the null checks, so it also closes when the reply or any
		// nested part of it is null.
		activity.hideDialog();
		if (result != null && result.getData() != null && result.getData().getCommission() != null) {
			activity.commissions = result.getData().getCommission();
			activity.adapter.addItems(activity.commissions);
		}
	}

	@Override
	public String getResponse() {
		Map<String, Object> params = new HashMap<String, Object>();
		// The user id is read from the app singleton at request time, not from the activity.
		params.put("userId", InernationalApp.getInstance().getUserId());
		return new HttpNetRequest(activity.context).connect("http://203.0.113.10/friends//android/commission!commisList.do", params);
	}

}
