/*
 * Plain holder for one contact's nickname and mobile number; both stay null until set, and nothing
 * here checks their format.
 */
package com.telnevo.candybean.item;

/**
 * A phone contact (not parsed from the server).
 */
public class User {
	private String nickname;
	private String mobile;

	public String getNickname() {
		return nickname;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public String getMobile() {
		return mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}
}
