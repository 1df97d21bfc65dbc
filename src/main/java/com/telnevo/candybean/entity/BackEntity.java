/*
 * Holds msg behind a getter only, which every envelope subclass inherits.
 */
package com.telnevo.candybean.entity;

/**
 * Common part of every response envelope: the server's msg text, null when the
 * response carries none. Subclasses add the typed data payload.
 */
public class BackEntity {
	private String msg;

	public String getMsg() {
		return msg;
	}
}
