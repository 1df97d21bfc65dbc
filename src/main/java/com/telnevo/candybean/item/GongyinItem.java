/*
 * Commission records, with a count and a user count.
 */
package com.telnevo.candybean.item;

import java.util.ArrayList;

/**
 * Payload of GongyinEntity: commission records with their total count.
 */
public class GongyinItem {
	/**
	 * count and users both default to 0.
	 */
	private int count;
	private ArrayList<Commission> commission;
	/**
	 * An int count, kept apart from the records in the list.
	 */
	private int users;

	public int getCount() {
		return count;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public ArrayList<Commission> getCommission() {
		return commission;
	}

	public int getUsers() {
		return users;
	}

	public void setUsers(int users) {
		this.users = users;
	}
}
