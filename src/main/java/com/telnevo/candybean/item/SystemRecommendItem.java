/*
 * Pairs a Pagination with a list of SystemRecommend from the entity package, with no logic between
 * them; the setter keeps the caller's list, so later changes to it show through the getter.
 */
package com.telnevo.candybean.item;

import com.telnevo.candybean.entity.SystemRecommend;

import java.util.ArrayList;

public class SystemRecommendItem {
	private Pagination pagination;
	private ArrayList<SystemRecommend> recommendList;
	
	
	public Pagination getPagination() {
		return pagination;
	}
	public void setPagination(Pagination pagination) {
		this.pagination = pagination;
	}
	public ArrayList<SystemRecommend> getRecommendList() {
		return recommendList;
	}
	public void setRecommendList(ArrayList<SystemRecommend> recommendList) {
		this.recommendList = recommendList;
	}
	
}
