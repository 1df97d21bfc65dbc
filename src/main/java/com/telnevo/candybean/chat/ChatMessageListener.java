package com.telnevo.candybean.chat;

import com.easemob.EMEventListener;
import com.easemob.EMNotifierEvent;
import com.easemob.chat.EMMessage;

/**
 * 收到对方的新消息时刷新聊天页
 */
class ChatMessageListener implements EMEventListener {
	final ChatActivity activity;

	ChatMessageListener(ChatActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onEvent(EMNotifierEvent event) {
		EMMessage message = (EMMessage) event.getData();
		if (activity.toChatUsername.equals(message.getFrom())) {
			activity.runOnUiThread(new ChatRefreshTask(activity));
		}
	}
}
