/*
 * Sends the text in the chat screen's input box as a text message to the activity's current chat
 * partner, then clears the box and refreshes the screen.
 */
package com.telnevo.candybean.chat;

import android.view.View;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMMessage;
import com.easemob.chat.TextMessageBody;
import com.telnevo.candybean.util.ShowUtil;

/**
 * 发送输入框里的文字
 */
class SendClickListener implements View.OnClickListener {
	final ChatActivity activity;

	SendClickListener(ChatActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		String content = activity.inputText.getText().toString();
		// Input that is only whitespace is refused with a toast. Other input is sent untrimmed,
		// exactly as typed.
		if (content.trim().length() == 0) {
			ShowUtil.showToast(activity.context, "不能发送空消息");
			return;
		}
		EMMessage message = EMMessage.createSendMessage(EMMessage.Type.TXT);
		message.addBody(new TextMessageBody(content));
		message.setReceipt(activity.toChatUsername);
		EMChatManager.getInstance().sendMessage(message);
		activity.inputText.setText("");
		activity.refresh();
	}
}
