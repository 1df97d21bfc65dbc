/*
 * Holds two separate lists of Trysts, trysts and onetoones, with one Pagination; nothing here ties
 * the pagination to either list, and both lists are stored and returned by reference.
 */
package com.telnevo.candybean.item;

import java.util.ArrayList;

public class YuehuiItem {
	private ArrayList<Trysts> trysts;
	private ArrayList<Trysts> onetoones;
	private Pagination pagination;
	public ArrayList<Trysts> getTrysts() {
		return trysts;
	}
	public void setTrysts(ArrayList<Trysts> trysts) {
		this.trysts = trysts;
	}
	public ArrayList<Trysts> getOnetoones() {
		return onetoones;
	}
	public void setOnetoones(ArrayList<Trysts> onetoones) {
		this.onetoones = onetoones;
	}
	public Pagination getPagination() {
		return pagination;
	}
	public void setPagination(Pagination pagination) {
		this.pagination = pagination;
	}
}
