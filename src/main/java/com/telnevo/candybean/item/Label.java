/*
 * A selectable label.
 */
package com.telnevo.candybean.item;

/**
 * A label; isSelect 1 means chosen.
 */
public class Label {
	private String name;
	/**
	 * 1 means selected; 0 both when not chosen and when absent.
	 */
	private int isSelect;

	public String getName() {
		return name;
	}

	public int getIsSelect() {
		return isSelect;
	}

	public void setIsSelect(int isSelect) {
		this.isSelect = isSelect;
	}
}
