/*
 * Carries one media entry with its counters as plain fields; every int flag and count is 0 and
 * every text is null until filled. It is Serializable with a fixed serialVersionUID of 1, so a
 * stored or passed copy still reads back while the fields stay compatible. Only id, title, praise,
 * praiseNum and distance have setters, so those are the values a screen can change on the item in
 * place.
 */
package com.telnevo.candybean.item;

import java.io.Serializable;

/**
 * One video or audio of a user. gratis 1 means paid, pay 1 means already bought,
 * praise 1 means praised by the current user.
 */
public class VideosItem implements Serializable {
	private static final long serialVersionUID = 1L;
	private String id;
	private String mediaPath;
	private String title;
	private int gratis;
	private int pay;
	private int playNum;
	private int praiseNum;
	private int praise;
	private int commentReplyNumber;
	private double distance;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getMediaPath() {
		return mediaPath;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public int getGratis() {
		return gratis;
	}

	public int getPay() {
		return pay;
	}

	public int getPlayNum() {
		return playNum;
	}

	public int getPraiseNum() {
		return praiseNum;
	}

	public void setPraiseNum(int praiseNum) {
		this.praiseNum = praiseNum;
	}

	public int getPraise() {
		return praise;
	}

	public void setPraise(int praise) {
		this.praise = praise;
	}

	public int getCommentReplyNumber() {
		return commentReplyNumber;
	}

	public double getDistance() {
		return distance;
	}

	public void setDistance(double distance) {
		this.distance = distance;
	}
}
