/*
 * One page of either square requests or custom orders, with the page count.
 */
package com.telnevo.candybean.item;

import com.telnevo.candybean.entity.CustomSquare;

import java.util.ArrayList;

/**
 * Payload of PersonalTailorEntity: one page of square requests or custom orders.
 */
public class PersonalTailorItem {
	private int pageCount;
	/**
	 * Only one of these two lists is normally present in a response; the other stays null, so
	 * check for null before use.
	 */
	private ArrayList<CustomSquare> customSquare;
	private ArrayList<Custom> custom;

	public int getPageCount() {
		return pageCount;
	}

	public void setPageCount(int pageCount) {
		this.pageCount = pageCount;
	}

	public ArrayList<CustomSquare> getCustomSquare() {
		return customSquare;
	}

	public void setCustomSquare(ArrayList<CustomSquare> customSquare) {
		this.customSquare = customSquare;
	}

	public ArrayList<Custom> getCustom() {
		return custom;
	}

	public void setCustom(ArrayList<Custom> custom) {
		this.custom = custom;
	}
}
