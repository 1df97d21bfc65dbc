/*
 * Wraps one Upload in a field also named isupload, which is null until set.
 */
package com.telnevo.candybean.item;

public class UploadItem {
	private Upload isupload;

	public Upload getIsupload() {
		return isupload;
	}

	public void setIsupload(Upload isupload) {
		this.isupload = isupload;
	}
	
}
