/*
 * An envelope from BackEntity whose data is a BackItem.
 */
package com.telnevo.candybean.item;

import com.telnevo.candybean.entity.BackEntity;

/**
 * Envelope whose data is a BackItem; the one envelope kept in package item.
 */
public class AddBackEntity extends BackEntity {
	private BackItem data;

	public BackItem getData() {
		return data;
	}

	public void setData(BackItem data) {
		this.data = data;
	}
}
