/*
 * Handles incoming command messages for HomePageActivity. An "unreadsub" command carries a JSON
 * unread record, which is parsed, tagged with the current user and message id, stored, and
 * announced by an "unread" broadcast. A "chattype" command is passed on as a "chattype" broadcast
 * carrying its user id and integer status.
 */
package com.telnevo.candybean;

import android.content.Intent;
import android.text.TextUtils;

import com.easemob.EMEventListener;
import com.easemob.EMNotifierEvent;
import com.easemob.chat.CmdMessageBody;
import com.easemob.chat.EMMessage;
import com.google.gson.Gson;
import com.telnevo.candybean.activity.unread.UnreadItem;
import com.telnevo.candybean.activity.unread.UnreadStore;

class ChatCmdListener implements EMEventListener {
    final HomePageActivity activity;

    ChatCmdListener(HomePageActivity activity) {
	this.activity = activity;
    }

    @Override
    public void onEvent(EMNotifierEvent emNotifierEvent) {
	EMMessage cmdMessage = (EMMessage) emNotifierEvent.getData();
	String action = ((CmdMessageBody) cmdMessage.getBody()).action;
	System.out.println(action + ":" + cmdMessage.toString());
	if ("unreadsub".equals(action)) {
	    String ext = cmdMessage.getStringAttribute("unread", null);
	    if (!TextUtils.isEmpty(ext)) {
		UnreadItem item = new Gson().fromJson(ext, UnreadItem.class);
		item.setUserId(Long.valueOf(InernationalApp.getInstance().getUserId()));
		item.setMsgId(cmdMessage.getMsgId());
		UnreadStore store = new UnreadStore(activity.appContext);
		// The broadcast goes out only when saveItem returns non-null, so items the store does not
		// save raise no broadcast.
		if (store.saveItem(item) != null) {
		    activity.sendBroadcast(new Intent("unread").putExtra("name",
			    item.getParentid()).putExtra("node", item.getNodeid()));
		}
	    }
	}
	if ("chattype".equals(action)) {
	    String userId = cmdMessage.getStringAttribute("userId", null);
	    // When the message has no chattype attribute, -1 is passed on.
	    int struts = cmdMessage.getIntAttribute("chattype", -1);
	    activity.sendBroadcast(new Intent("chattype").putExtra("struts", struts).putExtra(
		    "userId", userId));
	}
    }
}
