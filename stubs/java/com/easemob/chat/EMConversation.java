// Stand-in for the Easemob chat SDK: the messages exchanged with one user, held in memory.
package com.easemob.chat;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps one user's messages and an unread counter in memory; getAllMessages returns a copy, and
 * getLastMessage gives null when empty.
 */
public class EMConversation {
	private final String userName;
	private final List<EMMessage> messages = new ArrayList<EMMessage>();
	private int unread;

	public EMConversation(String userName) {
		this.userName = userName;
	}

	public String getUserName() {
		return userName;
	}

	public synchronized int getUnreadMsgCount() {
		return unread;
	}

	public synchronized void resetUnreadMsgCount() {
		unread = 0;
	}

	synchronized void addUnread() {
		unread++;
	}

	public synchronized List<EMMessage> getAllMessages() {
		return new ArrayList<EMMessage>(messages);
	}

	public synchronized EMMessage getLastMessage() {
		return messages.isEmpty() ? null : messages.get(messages.size() - 1);
	}

	public synchronized int getMsgCount() {
		return messages.size();
	}

	public synchronized void addMessage(EMMessage message) {
		messages.add(message);
	}
}
