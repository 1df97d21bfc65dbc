/*
 * A gift: its id, price, image, description and the id of its category.
 */
package com.telnevo.candybean.item;

import java.io.Serializable;

/**
 * A gift: its image, price and description, and the id of its category.
 */
public class Gift implements Serializable {
	private static final long serialVersionUID = 1L;
	private String id;
	/**
	 * An int, unlike the double amounts in the account classes.
	 */
	private int price;
	private String giftImg;
	private String description;
	/**
	 * Matches GiftType.id, which is how a gift is grouped under its category.
	 */
	private String typeId;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public int getPrice() {
		return price;
	}

	public void setPrice(int price) {
		this.price = price;
	}

	public String getGiftImg() {
		return giftImg;
	}

	public void setGiftImg(String giftImg) {
		this.giftImg = giftImg;
	}

	public String getDescription() {
		return description;
	}

	public String getTypeId() {
		return typeId;
	}
}
