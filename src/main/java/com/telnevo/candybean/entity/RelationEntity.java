/*
 * Pairs BackEntity's msg with a RelationData. data stays null until it is set.
 */
package com.telnevo.candybean.entity;

/**
 * Envelope for the contact!*.do calls; data is a RelationData.
 */
public class RelationEntity extends BackEntity {
	private RelationData data;

	public RelationData getData() {
		return data;
	}

	public void setData(RelationData data) {
		this.data = data;
	}
}
