/*
 * Holds the account as plain strings that are null until filled; bankName and cardNumber have no
 * setters, so only username and mobile can be changed here.
 */
package com.telnevo.candybean.item;

/**
 * Saved withdrawal account of the user.
 */
public class Withdrawal {
	private String bankName;
	private String username;
	private String cardNumber;
	private String mobile;

	public String getBankName() {
		return bankName;
	}

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public String getCardNumber() {
		return cardNumber;
	}

	public String getMobile() {
		return mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}
}
