package com.telnevo.candybean.chat;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.easemob.chat.EMConversation;

/**
 * 点击会话：和对方聊天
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
		if (ChatAllHistoryFragment.systemSenderIndex(userName) >= 0) {
			// The system senders' inbox (PushActivity) is not in the build yet: the screens it
			// opens do not compile so far.
			return;
		}
		Intent intent = new Intent(fragment.getActivity(), ChatActivity.class);
		intent.putExtra("userId", userName);
		fragment.startActivity(intent);
	}
}
