/*
 * Plain holder for one system push message as PushMessageDao stores and reads it. from holds a
 * sender name such as a FROM constant's name, and body holds the extra data map.
 */
package com.telnevo.candybean.chat.domain;

import java.util.Map;

/**
 * 系统推送消息：发送者（FROM）、所属分组、文字和附带的数据
 */
public class PushMessage {
	/**
	 * 系统消息的发送者，即聊天服务里的用户名
	 */
	public enum FROM {
		/**
		 * The constant names themselves are the stored sender strings, because PushMessageDao
		 * compares them through toString.
		 */
		admin_visited, admin_received, admin_processmanager, admin_system, admin_comment
	}

	private String msgId;
	private String from;
	private String userId;
	private String groupid;
	private String message;
	private Map<String, Object> body;
	private long timestamp;
	/**
	 * Starts as "0", so a message built in code counts as unread until it is marked read.
	 */
	private String isread = "0";

	public String getMsgId() {
		return msgId;
	}

	public void setMsgId(String msgId) {
		this.msgId = msgId;
	}

	public String getFrom() {
		return from;
	}

	public void setFrom(String from) {
		this.from = from;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getGroupid() {
		return groupid;
	}

	public void setGroupid(String groupid) {
		this.groupid = groupid;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public Map<String, Object> getBody() {
		return body;
	}

	/**
	 * Keeps the caller's map itself, so later changes to that map show in this message.
	 */
	public void setBody(Map<String, Object> body) {
		this.body = body;
	}

	public long getTimestamp() {
		return timestamp;
	}

	public void setTimestamp(long timestamp) {
		this.timestamp = timestamp;
	}

	/**
	 * @return "0" 未读，"1" 已读
	 */
	public String getIsread() {
		return isread;
	}

	public void setIsread(String isread) {
		this.isread = isread;
	}
}
