/*
 * Holds either a user list or four counts. users stays null when the response lacks it.
 */
package com.telnevo.candybean.entity;

import com.telnevo.candybean.item.UserInfo;

import java.util.ArrayList;

/**
 * Payload of RelationEntity: the user list of one relation (contact!<relation>.do),
 * or the four counts from contact!numbers.do. Counts read 0 when absent.
 */
public class RelationData {
	private ArrayList<UserInfo> users;
	private int friends;
	private int fans;
	private int attention;
	private int mutualFans;

	/**
	 * Returns the list itself, so changes made by the caller show here.
	 */
	public ArrayList<UserInfo> getUsers() {
		return users;
	}

	public void setUsers(ArrayList<UserInfo> users) {
		this.users = users;
	}

	public int getFriends() {
		return friends;
	}

	public int getFans() {
		return fans;
	}

	public int getAttention() {
		return attention;
	}

	public int getMutualFans() {
		return mutualFans;
	}
}
