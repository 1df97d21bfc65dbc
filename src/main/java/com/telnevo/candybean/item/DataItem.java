/*
 * Holds only a result code, which is 0 when the payload omits it.
 */
package com.telnevo.candybean.item;

/**
 * Payload of RegistEntity: only a result code, 0 when absent.
 */
public class DataItem {
	private int result;

	public int getResult() {
		return result;
	}

	public void setResult(int result) {
		this.result = result;
	}
}
