/*
 * Carries one ResultItem as data on a BackEntity subclass; null until setData runs.
 */
package com.telnevo.candybean.entity;

import com.telnevo.candybean.item.ResultItem;

public class ChatCountEntity extends BackEntity {
	private ResultItem data;

	public ResultItem getData() {
		return data;
	}

	public void setData(ResultItem data) {
		this.data = data;
	}
	
	
}
