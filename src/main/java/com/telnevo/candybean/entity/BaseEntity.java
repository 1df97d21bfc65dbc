/*
 * Wraps a DataBase instance as data on a BackEntity subclass, null until set.
 */
package com.telnevo.candybean.entity;

import com.telnevo.candybean.item.DataBase;

public class BaseEntity extends  BackEntity {
	private DataBase data;

	public DataBase getData() {
		return data;
	}

	public void setData(DataBase data) {
		this.data = data;
	}
	
	
}
