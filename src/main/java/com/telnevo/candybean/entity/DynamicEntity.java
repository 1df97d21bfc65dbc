/*
 * Wraps one DynItem as data on a BackEntity subclass, null until set.
 */
package com.telnevo.candybean.entity;

import com.telnevo.candybean.item.DynItem;

public class DynamicEntity extends BackEntity {
	private DynItem data;

	public DynItem getData() {
		return data;
	}

	public void setData(DynItem data) {
		this.data = data;
	}
	
	
}
