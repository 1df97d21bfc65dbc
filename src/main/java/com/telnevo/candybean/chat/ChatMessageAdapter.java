package com.telnevo.candybean.chat;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.easemob.chat.EMMessage;
import com.easemob.chat.TextMessageBody;
import com.telnevo.candybean.R;

/**
 * 聊天记录：对方的消息靠左，自己发的靠右
 */
class ChatMessageAdapter extends BaseAdapter {
	final ChatActivity activity;

	ChatMessageAdapter(ChatActivity activity) {
		this.activity = activity;
	}

	@Override
	public int getCount() {
		return activity.messages.size();
	}

	@Override
	public Object getItem(int position) {
		return activity.messages.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View v, ViewGroup parent) {
		if (v == null) {
			v = LayoutInflater.from(activity).inflate(R.layout.row_chat_message, parent, false);
		}
		EMMessage message = (EMMessage) getItem(position);
		TextView content = (TextView) v.findViewById(R.id.tv_chatcontent);
		if (message.getBody() instanceof TextMessageBody) {
			content.setText(((TextMessageBody) message.getBody()).getMessage());
		} else {
			content.setText(R.string.chat_other_message);
		}
		boolean received = activity.toChatUsername.equals(message.getFrom());
		((LinearLayout) v).setGravity(received ? Gravity.LEFT : Gravity.RIGHT);
		content.setBackgroundResource(received ? R.drawable.chat_bubble_received : R.drawable.chat_bubble_sent);
		return v;
	}
}
