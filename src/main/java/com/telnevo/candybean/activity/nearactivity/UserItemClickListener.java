/*
 * Opens the profile of the tapped user in LiveVipFragment's list.
 */
package com.telnevo.candybean.activity.nearactivity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.telnevo.candybean.UserDetailsActivity;
import com.telnevo.candybean.item.UserInfo;

class UserItemClickListener implements AdapterView.OnItemClickListener {

	final LiveVipFragment fragment;

	UserItemClickListener(LiveVipFragment fragment) {
		this.fragment = fragment;
	}

	@SuppressWarnings("unchecked")
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long index) {
		// Taps are ignored when the latest page's userList is null or empty, even if the adapter
		// still holds rows from earlier pages.
		if (fragment.userList == null || fragment.userList.size() == 0) {
			return;
		}
		Intent intent = new Intent(fragment.mContext,
				UserDetailsActivity.class);
		// The user id is sent as a String extra under uid.
		intent.putExtra("uid", ((UserInfo) fragment.adapter.getItem(position))
				.getUserID() + "");
		fragment.startActivity(intent);
	}

};
