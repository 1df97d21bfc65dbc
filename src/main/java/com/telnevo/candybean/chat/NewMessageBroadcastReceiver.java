/*
 * Receives the broadcasts PushActivity registers for, and reloads that activity's list only when
 * the "from" extra names the sender it is showing.
 */
package com.telnevo.candybean.chat;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * 用于接收透传消息广播
 *
 */
class NewMessageBroadcastReceiver extends BroadcastReceiver {
	final PushActivity activity;
	NewMessageBroadcastReceiver(PushActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onReceive(Context context, Intent intent) {
		String from= intent.getStringExtra("from");
		if(from.equals(activity.tousername)){
			activity.loadlist();
		}
	}
}
