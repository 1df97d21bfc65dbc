/*
 * Listens for broadcasts whose "name" extra holds a numeric type and refreshes DateActivity's
 * unread badges only for types 8 and 9; every other type is ignored.
 */
package com.telnevo.candybean.activity.mesactivity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

class DateMessageReceiver extends BroadcastReceiver {

	final DateActivity dateActivity;
	
	DateMessageReceiver(DateActivity activity) {
		dateActivity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {

		Log.e("NewMessageBroadcastReceiver", "Receiver");
		String info = intent.getStringExtra("name");
		int type = Integer.valueOf(info);
		if (type == 8 || type == 9) {
			dateActivity.refreshUnreadBadges();
		}
	}

}
