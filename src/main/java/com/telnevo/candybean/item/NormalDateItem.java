/*
 * One page of General items with the page count.
 */
package com.telnevo.candybean.item;

import java.util.ArrayList;

/**
 * Payload of NormalDateEntity: one page of dates.
 */
public class NormalDateItem {
	private ArrayList<General> general;
	/**
	 * 0 when absent.
	 */
	private int pageCount;

	public ArrayList<General> getGeneral() {
		return general;
	}

	public void setGeneral(ArrayList<General> general) {
		this.general = general;
	}

	public int getPageCount() {
		return pageCount;
	}

	public void setPageCount(int pageCount) {
		this.pageCount = pageCount;
	}
}
