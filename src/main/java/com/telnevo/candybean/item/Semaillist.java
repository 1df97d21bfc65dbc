/*
 * Pairs a list of Semail with a Pagination; both are plain references, null until set, and nothing
 * ties the list size to the pagination.
 */
package com.telnevo.candybean.item;

import java.util.ArrayList;

public class Semaillist {
	private ArrayList<Semail> semails;
	private Pagination pagination;
	public ArrayList<Semail> getSemails() {
		return semails;
	}
	public void setSemails(ArrayList<Semail> semails) {
		this.semails = semails;
	}
	public Pagination getPagination() {
		return pagination;
	}
	public void setPagination(Pagination pagination) {
		this.pagination = pagination;
	}
	
}
