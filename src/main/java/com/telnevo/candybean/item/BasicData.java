/*
 * Basic profile fields, all kept as free-form strings. Serializable, so the whole object can be
 * passed between screens.
 */
package com.telnevo.candybean.item;

import java.io.Serializable;

/**
 * Basic profile data; every field is free text and stays null when unset.
 */
public class BasicData implements Serializable {
	/**
	 * Fixed at 1 so serialized copies stay compatible as long as the fields are unchanged.
	 */
	private static final long serialVersionUID = 1L;
	private String specialty;
	/**
	 * hobby has no setter, so code can only read it.
	 */
	private String hobby;
	private String disposition;
	private String currentResidence;
	private String birthday;
	private String education;
	/**
	 * Height is text, not a number; any arithmetic needs parsing first and has to handle null.
	 */
	private String height;
	private String houseStatus;
	private String maritalStatus;
	private String purchaseSituation;
	/**
	 * wages has no setter either; like every field here it stays null when unset.
	 */
	private String wages;
	private String occupation;

	public String getSpecialty() {
		return specialty;
	}

	public void setSpecialty(String specialty) {
		this.specialty = specialty;
	}

	public String getHobby() {
		return hobby;
	}

	public String getDisposition() {
		return disposition;
	}

	public void setDisposition(String disposition) {
		this.disposition = disposition;
	}

	public String getCurrentResidence() {
		return currentResidence;
	}

	public void setCurrentResidence(String currentResidence) {
		this.currentResidence = currentResidence;
	}

	public String getBirthday() {
		return birthday;
	}

	public void setBirthday(String birthday) {
		this.birthday = birthday;
	}

	public String getEducation() {
		return education;
	}

	public void setEducation(String education) {
		this.education = education;
	}

	public String getHeight() {
		return height;
	}

	public void setHeight(String height) {
		this.height = height;
	}

	public String getHouseStatus() {
		return houseStatus;
	}

	public void setHouseStatus(String houseStatus) {
		this.houseStatus = houseStatus;
	}

	public String getMaritalStatus() {
		return maritalStatus;
	}

	public void setMaritalStatus(String maritalStatus) {
		this.maritalStatus = maritalStatus;
	}

	public String getPurchaseSituation() {
		return purchaseSituation;
	}

	public void setPurchaseSituation(String purchaseSituation) {
		this.purchaseSituation = purchaseSituation;
	}

	public String getWages() {
		return wages;
	}

	public String getOccupation() {
		return occupation;
	}

	public void setOccupation(String occupation) {
		this.occupation = occupation;
	}
}
