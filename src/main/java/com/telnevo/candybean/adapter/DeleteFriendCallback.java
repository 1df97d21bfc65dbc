/*
 * Carries one delete-friend request for a row of UserListAdapter3. getResponse posts the current
 * user's id and the target userId through HttpNetRequest. onResult reads the returned
 * AddBackEntity and shows a toast. On a positive result it also removes the row at the captured
 * position from the owner adapter.
 */
package com.telnevo.candybean.adapter;

import android.widget.Toast;

import com.telnevo.candybean.InernationalApp;
import com.telnevo.candybean.base.DataCallback;
import com.telnevo.candybean.item.AddBackEntity;
import com.telnevo.candybean.util.HttpNetRequest;

import java.util.HashMap;
import java.util.Map;

class DeleteFriendCallback implements DataCallback<AddBackEntity> {
	final UserListAdapter3 owner;

	/**
	 * The position is captured when the request is made, so removeItem later drops whatever item
	 * sits at that index when the reply arrives.
	 */
	DeleteFriendCallback(UserListAdapter3 owner, long userId, int position) {
		this.owner = owner;
		this.userId = userId;
		this.position = position;

	}

	private final long userId;
	private final int position;

	@Override
	public String getResponse() {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("myId", InernationalApp.getInstance().getUserId());
		params.put("userId", userId);
		return new HttpNetRequest(owner.activity).connectVerify(
				"http://203.0.113.10/friends//android/contact!deleteFriend.do", params);
	}

	@Override
	public void onResult(AddBackEntity re) {
		// A null reply or null data shows no toast and removes nothing.
		if (re != null) {
			if (re.getData() != null) {
				if (re.getData().getResult() > 0) {
					Toast.makeText(owner.activity, "删除好友成功", Toast.LENGTH_SHORT).show();
					owner.removeItem(position);
				} else
					Toast.makeText(owner.activity, "删除好友失败", Toast.LENGTH_SHORT).show();
			}
		}
	}

}
