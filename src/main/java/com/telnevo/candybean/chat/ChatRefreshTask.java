package com.telnevo.candybean.chat;

class ChatRefreshTask implements Runnable {
	final ChatActivity activity;

	ChatRefreshTask(ChatActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.refresh();
	}
}
