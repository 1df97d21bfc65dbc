/*
 * One page of photos with the page count.
 */
package com.telnevo.candybean.item;

import java.util.ArrayList;

/**
 * Payload of PhotoEntity: one page of photos.
 */
public class PhotoItem {
	private int pageCount;
	/**
	 * No setter; null when absent.
	 */
	private ArrayList<ImagesItem> photos;

	public int getPageCount() {
		return pageCount;
	}

	public void setPageCount(int pageCount) {
		this.pageCount = pageCount;
	}

	public ArrayList<ImagesItem> getPhotos() {
		return photos;
	}
}
