package com.telnevo.candybean.activity.unread;

import android.content.Context;
import android.text.TextUtils;

import com.easemob.chat.CmdMessageBody;
import com.easemob.chat.EMMessage;
import com.google.gson.Gson;
import com.telnevo.candybean.InernationalApp;

import java.util.List;

/**
 * 未读标记管理
 */
public class UnreadManager {
	private static final UnreadManager instance = new UnreadManager();

	public static UnreadManager getInstance() {
		return instance;
	}

	/**
	 * Saves the unread marks of the "unreadsub" commands received while offline.
	 */
	public void handleOfflineMessages(List<EMMessage> messages, Context context) {
		UnreadStore store = new UnreadStore(context);
		for (EMMessage message : messages) {
			if (!(message.getBody() instanceof CmdMessageBody)
					|| !"unreadsub".equals(((CmdMessageBody) message.getBody()).action)) {
				continue;
			}
			String ext = message.getStringAttribute("unread", null);
			if (!TextUtils.isEmpty(ext)) {
				UnreadItem item = new Gson().fromJson(ext, UnreadItem.class);
				item.setUserId(Long.valueOf(InernationalApp.getInstance().getUserId()));
				item.setMsgId(message.getMsgId());
				store.saveItem(item);
			}
		}
	}
}
