package com.telnevo.candybean.chat;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;
import com.easemob.chat.TextMessageBody;
import com.telnevo.candybean.R;
import com.telnevo.candybean.activity.unread.UnreadManager;

/**
 * 会话列表：对方的头像和昵称、最后一条消息、未读数
 */
class ChatHistoryAdapter extends BaseAdapter {
	final ChatAllHistoryFragment fragment;

	ChatHistoryAdapter(ChatAllHistoryFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public int getCount() {
		return fragment.conversationList.size();
	}

	@Override
	public Object getItem(int position) {
		return fragment.conversationList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View v, ViewGroup parent) {
		if (v == null) {
			v = LayoutInflater.from(fragment.getActivity()).inflate(R.layout.row_chat_history, parent, false);
		}
		ConversationViewHolder holder = (ConversationViewHolder) v.getTag();
		if (holder == null) {
			holder = new ConversationViewHolder();
			holder.avatar = (ImageView) v.findViewById(R.id.iv_head);
			holder.name = (TextView) v.findViewById(R.id.tv_name);
			holder.message = (TextView) v.findViewById(R.id.tv_message);
			holder.unread = (TextView) v.findViewById(R.id.unread_msg_number);
			v.setTag(holder);
		}
		EMConversation conversation = (EMConversation) getItem(position);
		String userName = conversation.getUserName();
		int sender = ChatAllHistoryFragment.systemSenderIndex(userName);
		if (sender >= 0) {
			holder.avatar.setImageResource(R.drawable.systemclock);
			holder.name.setText(fragment.getResources().getStringArray(R.array.chat_system_senders)[sender]);
		} else {
			UnreadManager.getInstance().loadContactView(holder.avatar, holder.name, userName, fragment.getActivity());
		}
		EMMessage last = conversation.getLastMessage();
		if (last.getBody() instanceof TextMessageBody) {
			holder.message.setText(((TextMessageBody) last.getBody()).getMessage());
		} else {
			holder.message.setText(R.string.chat_other_message);
		}
		int unread = conversation.getUnreadMsgCount();
		if (unread > 0) {
			holder.unread.setText(String.valueOf(unread));
			holder.unread.setVisibility(View.VISIBLE);
		} else {
			holder.unread.setVisibility(View.INVISIBLE);
		}
		return v;
	}
}
