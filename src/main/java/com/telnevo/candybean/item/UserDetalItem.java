/*
 * Wraps one UserInfo under otherUser, which stays null until its setter is called.
 */
package com.telnevo.candybean.item;

public class UserDetalItem {
	private UserInfo otherUser;
	
	
	public UserInfo getOtherUser() {
		return otherUser;
	}
	public void setOtherUser(UserInfo otherUser) {
		this.otherUser = otherUser;
	}
}
