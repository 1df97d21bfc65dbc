/*
 * Dating preferences, all text. It can only be read from code, since there are no setters.
 */
package com.telnevo.candybean.item;

import java.io.Serializable;

/**
 * Dating preferences (romance, topics, places); text fields, null when unset.
 */
public class DateCol implements Serializable {
	private static final long serialVersionUID = 1L;
	/**
	 * Every field is null until it is filled from data.
	 */
	private String romantic;
	private String byCheck;
	private String interestTopics;
	private String lickPlace;
	private String hopeToDo;

	public String getRomantic() {
		return romantic;
	}

	public String getByCheck() {
		return byCheck;
	}

	public String getInterestTopics() {
		return interestTopics;
	}

	public String getLickPlace() {
		return lickPlace;
	}

	public String getHopeToDo() {
		return hopeToDo;
	}
}
