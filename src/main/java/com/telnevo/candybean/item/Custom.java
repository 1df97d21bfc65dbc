/*
 * A custom order between a promoter and an acceptor, with the gift, text fields, timing and the
 * steps taken so far.
 */
package com.telnevo.candybean.item;

import java.util.ArrayList;

/**
 * A custom order between a promoter and the accepting user.
 */
public class Custom {
	/**
	 * id is a string while customId is a long; the two are separate fields.
	 */
	private String id;
	/**
	 * customId has no setter, so code can only read it.
	 */
	private long customId;
	private int customType;
	private int customStruts;
	private int number;
	/**
	 * promoter and accept are separate UserInfo objects, and either one can be null.
	 */
	private UserInfo promoter;
	private UserInfo accept;
	private String createDate;
	private Gift gift;
	private String dream;
	private String performance;
	/**
	 * The content lines; null when absent and read-only here, as there is no setter.
	 */
	private ArrayList<String> customContent;
	private int duration;
	/**
	 * A long, unlike the string createDate; its unit is fixed by the code that reads it.
	 */
	private long time;
	/**
	 * An int flag; 0 when absent.
	 */
	private int isCountdown;
	/**
	 * The steps of the order; null when none were sent.
	 */
	private ArrayList<Schedule> schedule;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public long getCustomId() {
		return customId;
	}

	public int getCustomType() {
		return customType;
	}

	public void setCustomType(int customType) {
		this.customType = customType;
	}

	public int getCustomStruts() {
		return customStruts;
	}

	public void setCustomStruts(int customStruts) {
		this.customStruts = customStruts;
	}

	public int getNumber() {
		return number;
	}

	public void setNumber(int number) {
		this.number = number;
	}

	public UserInfo getPromoter() {
		return promoter;
	}

	public void setPromoter(UserInfo promoter) {
		this.promoter = promoter;
	}

	public UserInfo getAccept() {
		return accept;
	}

	public void setAccept(UserInfo accept) {
		this.accept = accept;
	}

	public String getCreateDate() {
		return createDate;
	}

	public void setCreateDate(String createDate) {
		this.createDate = createDate;
	}

	public Gift getGift() {
		return gift;
	}

	public void setGift(Gift gift) {
		this.gift = gift;
	}

	public String getDream() {
		return dream;
	}

	public void setDream(String dream) {
		this.dream = dream;
	}

	public String getPerformance() {
		return performance;
	}

	public void setPerformance(String performance) {
		this.performance = performance;
	}

	public ArrayList<String> getCustomContent() {
		return customContent;
	}

	public int getDuration() {
		return duration;
	}

	public long getTime() {
		return time;
	}

	public void setTime(long time) {
		this.time = time;
	}

	public int getIsCountdown() {
		return isCountdown;
	}

	public void setIsCountdown(int isCountdown) {
		this.isCountdown = isCountdown;
	}

	public ArrayList<Schedule> getSchedule() {
		return schedule;
	}

	public void setSchedule(ArrayList<Schedule> schedule) {
		this.schedule = schedule;
	}
}
