// Stand-in for the Easemob chat SDK: one chat message (type, body, sender, receiver, attributes).
package com.easemob.chat;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Holds a message's type, direction, body, ends and attributes in memory, with a random UUID id
 * and creation-time stamp. Integer attributes come back directly; others are parsed from trimmed
 * text, with the default on null or non-numeric values.
 */
public class EMMessage {
	public enum Type {
		TXT, IMAGE, VIDEO, LOCATION, VOICE, FILE, CMD
	}

	private final Type type;
	private final boolean sent;
	private final Map<String, Object> attributes = new HashMap<String, Object>();
	private MessageBody body;
	private String from, to;
	private String msgId = UUID.randomUUID().toString();
	private final long msgTime = System.currentTimeMillis();

	private EMMessage(Type type, boolean sent) {
		this.type = type;
		this.sent = sent;
	}

	public static EMMessage createSendMessage(Type type) {
		return new EMMessage(type, true);
	}

	public static EMMessage createReceiveMessage(Type type) {
		return new EMMessage(type, false);
	}

	public Type getType() {
		return type;
	}

	public MessageBody getBody() {
		return body;
	}

	public void addBody(MessageBody body) {
		this.body = body;
	}

	public String getFrom() {
		return from;
	}

	public void setFrom(String from) {
		this.from = from;
	}

	public String getTo() {
		return to;
	}

	public void setReceipt(String to) {
		this.to = to;
	}

	public String getMsgId() {
		return msgId;
	}

	public void setMsgId(String msgId) {
		this.msgId = msgId;
	}

	public long getMsgTime() {
		return msgTime;
	}

	public synchronized void setAttribute(String name, String value) {
		attributes.put(name, value);
	}

	public synchronized void setAttribute(String name, int value) {
		attributes.put(name, value);
	}

	public synchronized String getStringAttribute(String name, String defaultValue) {
		Object v = attributes.get(name);
		return v == null ? defaultValue : String.valueOf(v);
	}

	public synchronized int getIntAttribute(String name, int defaultValue) {
		Object v = attributes.get(name);
		if (v instanceof Integer) {
			return (Integer) v;
		}
		try {
			return v == null ? defaultValue : Integer.parseInt(v.toString().trim());
		} catch (NumberFormatException e) {
			return defaultValue;
		}
	}

	@Override
	public String toString() {
		return "msg{" + (sent ? "send" : "receive") + " " + type + " id:" + msgId + " from:" + from
				+ " to:" + to + " body:" + body + " attrs:" + attributes + "}";
	}
}
