/*
 * Opens a chat with the user at the tapped row, passing the user's id as a string; rows whose
 * adapter item is null are ignored.
 */
package com.telnevo.candybean.activity.link.tab;

import android.view.View;
import android.widget.AdapterView;

import com.telnevo.candybean.item.UserInfo;

class RelationItemClickListener implements AdapterView.OnItemClickListener {
	
	final RelationActivity activity;
	
	RelationItemClickListener(RelationActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		UserInfo user = (UserInfo) activity.adapter.getItem(position);
		if (user != null) {
			activity.openChat(user.getUserID() + "");
		}
	}
	
}
