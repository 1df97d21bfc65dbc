/*
 * A gift category, made of its id and image.
 */
package com.telnevo.candybean.item;

/**
 * A gift category; typeId of Gift refers to id.
 */
public class GiftType {
	private String id;
	private String typeImage;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getTypeImage() {
		return typeImage;
	}
}
