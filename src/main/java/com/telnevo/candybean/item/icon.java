/*
 * Holds an icon String and a price that is also kept as a String, so any arithmetic on price needs
 * parsing first.
 */
package com.telnevo.candybean.item;

public class icon{
	private String icon;
	private String price;
	public String getIcon() {
		return icon;
	}
	public void setIcon(String icon) {
		this.icon = icon;
	}
	public String getPrice() {
		return price;
	}
	public void setPrice(String price) {
		this.price = price;
	}
	
}
