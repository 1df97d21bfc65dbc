package com.telnevo.candybean.activity.unread;

/**
 * One unread mark pushed by the server ("unread" attribute of an "unreadsub" command):
 * the list (parentid) and the item in it (nodeid) that has news.
 */
public class UnreadItem {
	private String parentid;
	private String nodeid;
	private Long userId;
	private String msgId;

	public String getParentid() {
		return parentid;
	}

	public String getNodeid() {
		return nodeid;
	}

	public Long getUserId() {
		return userId;
	}

	public void setUserId(Long userId) {
		this.userId = userId;
	}

	public String getMsgId() {
		return msgId;
	}

	public void setMsgId(String msgId) {
		this.msgId = msgId;
	}
}
