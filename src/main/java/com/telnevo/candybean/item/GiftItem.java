/*
 * The gift list with the list of gift categories.
 */
package com.telnevo.candybean.item;

import java.util.ArrayList;

/**
 * Payload of GiftEntity: the gifts and their categories.
 */
public class GiftItem {
	private ArrayList<Gift> gift;
	/**
	 * giftType has no setter; either list may be null when absent.
	 */
	private ArrayList<GiftType> giftType;

	public ArrayList<Gift> getGift() {
		return gift;
	}

	public void setGift(ArrayList<Gift> gift) {
		this.gift = gift;
	}

	public ArrayList<GiftType> getGiftType() {
		return giftType;
	}
}
