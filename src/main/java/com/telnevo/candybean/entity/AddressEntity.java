/*
 * Carries an AddressDataEntity as the data payload of a BackEntity subclass.
 */
package com.telnevo.candybean.entity;

public class AddressEntity extends BackEntity {
	private AddressDataEntity data;

	public AddressDataEntity getData() {
		return data;
	}

	public void setData(AddressDataEntity data) {
		this.data = data;
	}
	
	
}
