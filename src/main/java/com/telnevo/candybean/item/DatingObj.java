/*
 * Wished-for partner conditions, all as text and null when unset. Serializable, so the whole
 * object can be passed between screens.
 */
package com.telnevo.candybean.item;

import java.io.Serializable;

/**
 * Wished-for partner conditions; text fields, null when unset.
 */
public class DatingObj implements Serializable {
	/**
	 * Fixed at 1 so serialized copies stay compatible as long as the fields are unchanged.
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * age and height are strings and may hold ranges or words, so parse them with care.
	 */
	private String age;
	private String height;
	private String education;
	private String occupation;
	/**
	 * income has no setter, so code can only read it.
	 */
	private String income;
	private String currentResidence;
	private String maritalStatus;
	private String houseStatus;
	private String purchaseSituation;

	public String getAge() {
		return age;
	}

	public void setAge(String age) {
		this.age = age;
	}

	public String getHeight() {
		return height;
	}

	public void setHeight(String height) {
		this.height = height;
	}

	public String getEducation() {
		return education;
	}

	public void setEducation(String education) {
		this.education = education;
	}

	public String getOccupation() {
		return occupation;
	}

	public void setOccupation(String occupation) {
		this.occupation = occupation;
	}

	public String getIncome() {
		return income;
	}

	public String getCurrentResidence() {
		return currentResidence;
	}

	public void setCurrentResidence(String currentResidence) {
		this.currentResidence = currentResidence;
	}

	public String getMaritalStatus() {
		return maritalStatus;
	}

	public void setMaritalStatus(String maritalStatus) {
		this.maritalStatus = maritalStatus;
	}

	public String getHouseStatus() {
		return houseStatus;
	}

	public void setHouseStatus(String houseStatus) {
		this.houseStatus = houseStatus;
	}

	public String getPurchaseSituation() {
		return purchaseSituation;
	}

	public void setPurchaseSituation(String purchaseSituation) {
		this.purchaseSituation = purchaseSituation;
	}
}
