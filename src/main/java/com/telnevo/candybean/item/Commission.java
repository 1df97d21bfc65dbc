/*
 * One commission record: the user's nickname, the recharge amount, the commission on it and the
 * date.
 */
package com.telnevo.candybean.item;

/**
 * One commission record. createDate has the form yyyy-MM-dd HH:mm:ss.
 */
public class Commission {
	private String nickName;
	private double rechargePrice;
	private double commissionPrice;
	/**
	 * Kept as the raw yyyy-MM-dd HH:mm:ss string; callers parse it when they need a date.
	 */
	private String createDate;

	public String getNickName() {
		return nickName;
	}

	public void setNickName(String nickName) {
		this.nickName = nickName;
	}

	public double getRechargePrice() {
		return rechargePrice;
	}

	public double getCommissionPrice() {
		return commissionPrice;
	}

	public String getCreateDate() {
		return createDate;
	}

	public void setCreateDate(String createDate) {
		this.createDate = createDate;
	}
}
