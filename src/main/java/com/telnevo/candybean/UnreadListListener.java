/*
 * Receives a batch of chat messages from an event and hands the list to UnreadManager for offline
 * unread handling, using the activity's application context. The event data is cast unchecked, so
 * it must be a List of EMMessage.
 */
package com.telnevo.candybean;

import com.easemob.EMEventListener;
import com.easemob.EMNotifierEvent;
import com.easemob.chat.EMMessage;
import com.telnevo.candybean.activity.unread.UnreadManager;

import java.util.List;

class UnreadListListener implements EMEventListener {
    final HomePageActivity activity;

    UnreadListListener(HomePageActivity activity) {
	this.activity = activity;
    }

    @Override
    public void onEvent(EMNotifierEvent emNotifierEvent) {
	List<EMMessage> messages = (List<EMMessage>) emNotifierEvent
		.getData();
	UnreadManager.getInstance().handleOfflineMessages(messages,
		activity.appContext);
    }
}
