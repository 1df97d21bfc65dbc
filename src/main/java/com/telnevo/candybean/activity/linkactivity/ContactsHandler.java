/*
 * Takes the contact list that was loaded off the UI thread and stores it on the activity. It then
 * shows the count, adds the users to the adapter and hides the waiting dialog; a null list leaves
 * the dialog showing.
 */
package com.telnevo.candybean.activity.linkactivity;

import android.os.Handler;
import android.os.Message;

import com.telnevo.candybean.item.User;

import java.util.ArrayList;

class ContactsHandler extends Handler {
	
	final CommunicateActivity activity;
	
	ContactsHandler(CommunicateActivity activity) {
		this.activity = activity;
	}
	
	@SuppressWarnings("unchecked")
	@Override
	public void handleMessage(Message msg) {
		activity.users = (ArrayList<User>) msg.obj;
		if (activity.users != null) {
			activity.countView.setText(String.valueOf(activity.users.size()));
			activity.adapter.addItems(activity.users);
			activity.hideDialog();
		}
	}
}
