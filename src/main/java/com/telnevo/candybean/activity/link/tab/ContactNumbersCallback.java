/*
 * Requests the current user's relation counts and writes them into the contact screen's four count
 * labels, each formatted as a label, a newline, and then the number with a person suffix.
 */
package com.telnevo.candybean.activity.link.tab;

import com.telnevo.candybean.InernationalApp;
import com.telnevo.candybean.base.DataCallback;
import com.telnevo.candybean.entity.RelationData;
import com.telnevo.candybean.entity.RelationEntity;
import com.telnevo.candybean.util.HttpNetRequest;

import java.util.HashMap;
import java.util.Map;

class ContactNumbersCallback implements DataCallback<RelationEntity> {
	
	final ContactActivity activity;
	
	ContactNumbersCallback(ContactActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onResult(RelationEntity rs) {
		// A null response or null data leaves the labels unchanged, with no error shown.
		if (rs != null) {
			RelationData data = rs.getData();
			if (data != null) {
				// For example, 12 friends shows as 好友, a line break, then 12人.
				activity.friendsCount.setText("好友" + "\n" + data.getFriends()
						+ "人");
				activity.fansCount.setText("粉丝" + "\n" + data.getFans() + "人");
				activity.attentionCount.setText("关注" + "\n"
						+ data.getAttention() + "人");
				activity.mutualFansCount.setText("互粉" + "\n"
						+ data.getMutualFans() + "人");
			}
		}
	}
	
	@Override
	public String getResponse() {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("userId", InernationalApp.getInstance().getUserId());
		return new HttpNetRequest(activity.context).connect(
				"http://203.0.113.10/friends//android/contact!numbers.do", params);
	}
	
}
