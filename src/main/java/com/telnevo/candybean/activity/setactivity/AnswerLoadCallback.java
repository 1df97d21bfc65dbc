/*
 * Loads the help entries for one group into AnswerActivity's list. getResponse sends
 * activity.groupId as "id" and returns the raw response. onResult appends the parsed help items to
 * helpAdapter and does nothing when the result or its data is null.
 */
package com.telnevo.candybean.activity.setactivity;

import com.telnevo.candybean.base.DataCallback;
import com.telnevo.candybean.entity.AddressDataEntity;
import com.telnevo.candybean.entity.AddressEntity;
import com.telnevo.candybean.util.HttpNetRequest;

import java.util.HashMap;
import java.util.Map;

class AnswerLoadCallback implements DataCallback<AddressEntity> {

	final AnswerActivity activity;

	/**
	 * Constructor for AnswerLoadCallback.
	 */
	AnswerLoadCallback(AnswerActivity activity) {
		super();
		this.activity = activity;
	}

	/* (non-Javadoc)
	 * @see com.telnevo.candybean.base.DataCallback#onResult(java.lang.Object)
	 */
	@Override
	public void onResult(AddressEntity result) {
		if (result != null) {
			AddressDataEntity addressData = result.getData();
			if (addressData != null) {
				// Items are appended without clearing first, so each run of this callback adds to
				// whatever the list already holds.
				activity.helpAdapter.addItems(addressData.getHelp());
			}
		}
	}

	/* (non-Javadoc)
	 * @see com.telnevo.candybean.base.DataCallback#getResponse()
	 */
	@Override
	public String getResponse() {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("id", activity.groupId);
		String load = new HttpNetRequest(activity.context).connect("http://203.0.113.10/friends//android/help!help.do",params);
		return load;
		
	}

}
