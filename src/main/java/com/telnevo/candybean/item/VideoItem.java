/*
 * Holds two separate lists of VideosItem, mrdia and video, plus an int pageCount that is set on
 * its own and never computed from either list's size; each list is stored and returned by
 * reference.
 */
package com.telnevo.candybean.item;

import java.util.ArrayList;

public class VideoItem {
	private ArrayList<VideosItem> mrdia;
	private ArrayList<VideosItem>video;
	private int pageCount;
	public ArrayList<VideosItem> getMrdia() {
		return mrdia;
	}
	public void setMrdia(ArrayList<VideosItem> mrdia) {
		this.mrdia = mrdia;
	}
	public int getPageCount() {
		return pageCount;
	}
	public void setPageCount(int pageCount) {
		this.pageCount = pageCount;
	}
	public ArrayList<VideosItem> getVideo() {
		return video;
	}
	public void setVideo(ArrayList<VideosItem> video) {
		this.video = video;
	}
	
	
}
