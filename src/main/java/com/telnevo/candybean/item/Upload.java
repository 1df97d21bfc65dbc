/*
 * Holds one int, isupload, accepting any value and starting at 0.
 */
package com.telnevo.candybean.item;

public class Upload {
	private int isupload;
	public int getIsupload() {
		return isupload;
	}
	public void setIsupload(int isupload) {
		this.isupload = isupload;
	}
	
}
