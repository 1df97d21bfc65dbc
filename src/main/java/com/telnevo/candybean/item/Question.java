/*
 * One piece of feedback the user sent: its text and time.
 */
package com.telnevo.candybean.item;

/**
 * One feedback the user sent (help!advice): its text and when it was sent.
 */
public class Question {
	private String content;
	private String time;

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}
}
