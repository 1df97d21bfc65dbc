package com.telnevo.candybean.activity.unread;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.telnevo.candybean.InernationalApp;
import com.telnevo.candybean.base.DataCallback;
import com.telnevo.candybean.entity.UserDetalEntity;
import com.telnevo.candybean.util.HttpNetRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * Loads a user known only by id (show!otherData.do, as UserDetailFetcher does), keeps the nickname
 * and head image with saveUserInfo and fills the views when they arrive.
 */
class ContactInfoCallback implements DataCallback<UserDetalEntity> {
	final ImageView headView;
	final TextView nameView;
	final String userId;
	final Context context;

	ContactInfoCallback(ImageView headView, TextView nameView, String userId, Context context) {
		this.headView = headView;
		this.nameView = nameView;
		this.userId = userId;
		this.context = context;
	}

	@Override
	public String getResponse() {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("myId", InernationalApp.getInstance().getUserId());
		map.put("userId", userId);
		HttpNetRequest request = new HttpNetRequest(context);
		return request.connectnoNeedLogin(
				"http://203.0.113.10/friends//android/show!otherData.do", map);
	}

	@Override
	public void onResult(UserDetalEntity entity) {
		if (entity != null && entity.getData() != null && entity.getData().getOtherUser() != null) {
			UnreadManager.getInstance().saveUserInfo(entity.getData().getOtherUser(), context);
			UnreadManager.getInstance().showContact(headView, nameView, userId, context);
		}
	}
}
