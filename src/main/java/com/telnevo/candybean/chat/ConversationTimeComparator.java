package com.telnevo.candybean.chat;

import com.easemob.chat.EMConversation;

import java.util.Comparator;

/**
 * 最后一条消息新的会话排在前面
 */
class ConversationTimeComparator implements Comparator<EMConversation> {
	@Override
	public int compare(EMConversation a, EMConversation b) {
		return Long.compare(b.getLastMessage().getMsgTime(), a.getLastMessage().getMsgTime());
	}
}
