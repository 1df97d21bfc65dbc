package com.telnevo.candybean.chat;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.easemob.chat.EMConversation;
import com.telnevo.candybean.R;

/**
 * 点击会话：和对方聊天；系统消息打开其消息列表
 */
class ConversationClickListener implements AdapterView.OnItemClickListener {
	final ChatAllHistoryFragment fragment;

	ConversationClickListener(ChatAllHistoryFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		EMConversation conversation = fragment.conversationList.get(position);
		String userName = conversation.getUserName();
		int sender = ChatAllHistoryFragment.systemSenderIndex(userName);
		if (sender >= 0) {
			Intent intent = new Intent(fragment.getActivity(), PushActivity.class);
			intent.putExtra("userid", userName);
			intent.putExtra("nickname", fragment.getResources().getStringArray(R.array.chat_system_senders)[sender]);
			fragment.startActivity(intent);
			return;
		}
		Intent intent = new Intent(fragment.getActivity(), ChatActivity.class);
		intent.putExtra("userId", userName);
		fragment.startActivity(intent);
	}
}
