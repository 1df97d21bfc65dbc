/*
 * Wraps a single General object.
 */
package com.telnevo.candybean.item;

/**
 * Payload of NodeEntity: one date.
 */
public class NodeItem {
	private General general;

	public General getGeneral() {
		return general;
	}

	public void setGeneral(General general) {
		this.general = general;
	}
}
