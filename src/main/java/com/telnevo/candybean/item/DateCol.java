package com.telnevo.candybean.item;

import java.io.Serializable;

/**
 * Dating preferences (romance, topics, places); text fields, null when unset.
 */
public class DateCol implements Serializable {
	private static final long serialVersionUID = 1L;
	private String romantic;
	private String byCheck;
	private String interestTopics;
	private String lickPlace;
	private String hopeToDo;

	public String getRomantic() {
		return romantic;
	}

	public void setRomantic(String romantic) {
		this.romantic = romantic;
	}

	public String getByCheck() {
		return byCheck;
	}

	public void setByCheck(String byCheck) {
		this.byCheck = byCheck;
	}

	public String getInterestTopics() {
		return interestTopics;
	}

	public void setInterestTopics(String interestTopics) {
		this.interestTopics = interestTopics;
	}

	public String getLickPlace() {
		return lickPlace;
	}

	public void setLickPlace(String lickPlace) {
		this.lickPlace = lickPlace;
	}

	public String getHopeToDo() {
		return hopeToDo;
	}

	public void setHopeToDo(String hopeToDo) {
		this.hopeToDo = hopeToDo;
	}
}
