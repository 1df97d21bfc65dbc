package com.telnevo.candybean.chat;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * 接收 "chattype" 广播（聊天状态变化），只取当前聊天对象的
 */
class ChatTypeReceiver extends BroadcastReceiver {
	final ChatActivity activity;

	ChatTypeReceiver(ChatActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		if (activity.toChatUsername.equals(intent.getStringExtra("userId"))) {
			activity.chatType = intent.getIntExtra("struts", -1);
		}
	}
}
