/*
 * A menu row: its label and a drawable resource id.
 */
package com.telnevo.candybean.item;

/**
 * A menu row: its text and icon resource.
 */
public class Contact {
	private String text;
	/**
	 * 0 when unset, which is not a valid resource id.
	 */
	private int resId;

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}

	public int getResId() {
		return resId;
	}

	public void setResId(int resId) {
		this.resId = resId;
	}
}
