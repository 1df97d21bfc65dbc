/*
 * Account summary: the balance, the points and one page of records.
 */
package com.telnevo.candybean.item;

import java.util.ArrayList;

/**
 * Payload of AccountEntity: balance, points and one page of account records.
 */
public class AccountItem {
	private int pageCount;
	/**
	 * integral has no setter, so code can only read it; it is 0 when absent.
	 */
	private int integral;
	private double totalprice;
	/**
	 * Null when the payload carries no detail list, so check for null before iterating.
	 */
	private ArrayList<AccountDetails> detail;

	public int getPageCount() {
		return pageCount;
	}

	public void setPageCount(int pageCount) {
		this.pageCount = pageCount;
	}

	public int getIntegral() {
		return integral;
	}

	public double getTotalprice() {
		return totalprice;
	}

	public void setTotalprice(double totalprice) {
		this.totalprice = totalprice;
	}

	public ArrayList<AccountDetails> getDetail() {
		return detail;
	}
}
