/*
 * Fetches the signed-in user's point balance and shows it on WithDrawSelectActivity. getResponse
 * sends the user id from the application singleton and returns the raw response text. onResult
 * takes the parsed AccountEntity, copies its integral into activity.totalScore and then calls
 * refreshScoreText. The order matters because the refresh reads totalScore.
 */
package com.telnevo.candybean.activity.setactivity;

import com.telnevo.candybean.InernationalApp;
import com.telnevo.candybean.base.DataCallback;
import com.telnevo.candybean.entity.AccountEntity;
import com.telnevo.candybean.item.AccountItem;
import com.telnevo.candybean.util.HttpNetRequest;

import java.util.HashMap;
import java.util.Map;

class AccountIntegralCallback implements DataCallback<AccountEntity> {

	final WithDrawSelectActivity activity;

	/**
	 * Constructor for AccountIntegralCallback.
	 */
	AccountIntegralCallback(WithDrawSelectActivity activity) {
		super();
		this.activity = activity;
	}

	/* (non-Javadoc)
	 * @see com.telnevo.candybean.base.DataCallback#getResponse()
	 */
	@Override
	public String getResponse() {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("userId", InernationalApp.getInstance().getUserId());
		return new HttpNetRequest(activity.context).connect("http://203.0.113.10/friends//android/account!integral.do",params);
	}

	/* (non-Javadoc)
	 * @see com.telnevo.candybean.base.DataCallback#onResult(java.lang.Object)
	 */
	@Override
	public void onResult(AccountEntity result) {
		// A null result or null data leaves totalScore and the score text as they were.
		if (result != null) {
			AccountItem accountData = result.getData();
			if (accountData != null) {
				activity.totalScore = accountData.getIntegral();
				activity.refreshScoreText();
			}
		}
	}

}
