/*
 * Wraps one contactWayItem as the data payload of a BackEntity subclass, null until set.
 */
package com.telnevo.candybean.entity;

import com.telnevo.candybean.item.contactWayItem;

public class ContactWayEntity extends BackEntity {
	private contactWayItem data;

	public contactWayItem getData() {
		return data;
	}

	public void setData(contactWayItem data) {
		this.data = data;
	}
	
	
}
