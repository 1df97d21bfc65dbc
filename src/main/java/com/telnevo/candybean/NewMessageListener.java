package com.telnevo.candybean;

import android.content.Intent;

import com.easemob.EMEventListener;
import com.easemob.EMNotifierEvent;
import com.easemob.chat.EMMessage;
import com.easemob.chat.TextMessageBody;
import com.telnevo.candybean.chat.db.PushMessageDao;
import com.telnevo.candybean.chat.domain.PushMessage;

import java.util.ArrayList;
import java.util.List;

/**
 * 新消息（在线或离线）：系统发送者的消息存入本地并广播，然后刷新消息标签的未读数和会话列表
 */
class NewMessageListener implements EMEventListener {
    final HomePageActivity activity;

    NewMessageListener(HomePageActivity activity) {
	this.activity = activity;
    }

    @Override
    public void onEvent(EMNotifierEvent event) {
	List<EMMessage> messages = new ArrayList<EMMessage>();
	if (event.getData() instanceof EMMessage) {
	    messages.add((EMMessage) event.getData());
	} else if (event.getData() instanceof List) {
	    messages.addAll((List<EMMessage>) event.getData());
	}
	for (EMMessage message : messages) {
	    if (isSystemSender(message.getFrom()) && message.getBody() instanceof TextMessageBody) {
		savePushMessage(message);
	    }
	}
	activity.runOnUiThread(new UnreadRefreshTask(activity));
    }

    /**
     * A system message: the text is the message, attribute "groupid" its group, attribute "body"
     * a JSON object of its data (userID, type, information, path, id, distance).
     */
    private void savePushMessage(EMMessage message) {
	PushMessage push = new PushMessage();
	push.setMsgId(message.getMsgId());
	push.setFrom(message.getFrom());
	push.setUserId(InernationalApp.getInstance().getUserId());
	push.setGroupid(message.getStringAttribute("groupid", "0"));
	push.setMessage(((TextMessageBody) message.getBody()).getMessage());
	push.setBody(PushMessageDao.parseBody(message.getStringAttribute("body", "{}")));
	push.setTimestamp(message.getMsgTime());
	if (new PushMessageDao(activity.appContext).saveMessage(push)) {
	    activity.sendBroadcast(new Intent("com.telnevo.candybean.service.MyPushMessageReceiver")
		    .putExtra("from", message.getFrom()));
	}
    }

    private static boolean isSystemSender(String from) {
	for (PushMessage.FROM f : PushMessage.FROM.values()) {
	    if (f.toString().equals(from)) {
		return true;
	    }
	}
	return false;
    }
}
