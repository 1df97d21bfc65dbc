/*
 * A single account record: its text, a signed amount and a time string.
 */
package com.telnevo.candybean.item;

/**
 * One account record: what it was for, the candies it added (negative: spent) and when.
 */
public class AccountDetails {
	private String content;
	/**
	 * A positive price adds candies and a negative one spends them, e.g. -20.0 for 20 spent; it is
	 * 0.0 when the value is absent.
	 */
	private double price;
	private String createTime;

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public double getPrice() {
		return price;
	}

	public void setPrice(double price) {
		this.price = price;
	}

	public String getCreateTime() {
		return createTime;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}
}
