/*
 * Wraps one AllCommissionItem as data on a BackEntity subclass; getData returns null until set.
 */
package com.telnevo.candybean.entity;

import com.telnevo.candybean.item.AllCommissionItem;

public class AllCommissionEntity extends BackEntity {
	private AllCommissionItem data;

	public AllCommissionItem getData() {
		return data;
	}

	public void setData(AllCommissionItem data) {
		this.data = data;
	}
	
	
}
