/*
 * One step of a date or custom order: the user who took it, what was done and when.
 */
package com.telnevo.candybean.item;

import java.io.Serializable;

/**
 * One step of a date or custom order: who did it, what and when.
 */
public class Schedule implements Serializable {
	private static final long serialVersionUID = 1L;
	private String headImg;
	/**
	 * A long, while CommentUser.userID is an int, so comparing the two needs a widening
	 * conversion.
	 */
	private long userID;
	private String scheduleContent;
	private String operationDate;

	public String getHeadImg() {
		return headImg;
	}

	public void setHeadImg(String headImg) {
		this.headImg = headImg;
	}

	public long getUserID() {
		return userID;
	}

	public void setUserID(long userID) {
		this.userID = userID;
	}

	public String getScheduleContent() {
		return scheduleContent;
	}

	public String getOperationDate() {
		return operationDate;
	}
}
