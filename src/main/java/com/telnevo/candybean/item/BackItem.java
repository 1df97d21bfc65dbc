/*
 * Result of a charge or similar call, with the balance that is left.
 */
package com.telnevo.candybean.item;

/**
 * Payload of AddBackEntity. result > 0 means success; 0 means the balance is too low
 * on the calls that charge. totalprice is the balance left.
 */
public class BackItem {
	/**
	 * Defaults to 0, which reads as failure or a balance too low, so a missing result never counts
	 * as success.
	 */
	private int result;
	private double totalprice;
	private double giftPrice;
	/**
	 * Null unless the payload includes withdrawal data.
	 */
	private Withdrawal withdrawals;

	public int getResult() {
		return result;
	}

	public void setResult(int result) {
		this.result = result;
	}

	public double getTotalprice() {
		return totalprice;
	}

	public void setTotalprice(double totalprice) {
		this.totalprice = totalprice;
	}

	public double getGiftPrice() {
		return giftPrice;
	}

	public Withdrawal getWithdrawals() {
		return withdrawals;
	}
}
