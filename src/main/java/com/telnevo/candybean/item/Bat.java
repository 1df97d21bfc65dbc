/*
 * A question and its answer, each with its own date string.
 */
package com.telnevo.candybean.item;

/**
 * A question and its answer, with their dates.
 */
public class Bat {
	private String createDate;
	/**
	 * problemContent, modifyDate and answerContent have no setters; only createDate can be changed
	 * in code.
	 */
	private String problemContent;
	private String modifyDate;
	private String answerContent;

	public String getCreateDate() {
		return createDate;
	}

	public void setCreateDate(String createDate) {
		this.createDate = createDate;
	}

	public String getProblemContent() {
		return problemContent;
	}

	public String getModifyDate() {
		return modifyDate;
	}

	public String getAnswerContent() {
		return answerContent;
	}
}
