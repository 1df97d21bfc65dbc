/*
 * Adds a DataItem payload to BackEntity's msg. data is null until it is set or filled.
 */
package com.telnevo.candybean.entity;

import com.telnevo.candybean.item.DataItem;

/**
 * Envelope whose data is a DataItem holding only a result code.
 */
public class RegistEntity extends BackEntity {
	private DataItem data;

	public DataItem getData() {
		return data;
	}

	public void setData(DataItem data) {
		this.data = data;
	}
}
