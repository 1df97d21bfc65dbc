/*
 * Plain holder for one square request, with its promoter, participants, gift, schedule and media
 * paths. Fields that have no setter, such as squareId, struts or address, cannot be changed
 * through this class's methods. Getters return the stored objects themselves, so nothing is copied
 * on the way in or out.
 */
package com.telnevo.candybean.entity;

import com.telnevo.candybean.item.Gift;
import com.telnevo.candybean.item.Schedule;
import com.telnevo.candybean.item.UserInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * A request on the custom square. type 1 is a custom request; struts is the status
 * (1 to 7); time is the countdown left while isCountdown is set.
 */
public class CustomSquare {
	private String id;
	/**
	 * A long kept alongside the String id. The two are separate fields, and neither is derived
	 * from the other.
	 */
	private long squareId;
	private int type;
	private int customType;
	private int struts;
	private UserInfo promoter;
	/**
	 * Has no setter. getParticipants returns the list itself, so callers that add to it change
	 * this object.
	 */
	private ArrayList<UserInfo> participants;
	private int count;
	private int selectParticipants;
	private int participantsOrEsc;
	private Gift gift;
	/**
	 * Separate from gift: setting one leaves the other as it was.
	 */
	private String giftImg;
	private int price;
	private String dream;
	private String performance;
	private String customDiscourse;
	private String address;
	private double distance;
	private long timeDifference;
	/**
	 * createTime is text while time is a number. Setting one does not update the other.
	 */
	private String createTime;
	private long time;
	/**
	 * An int rather than a boolean; this class gives it no meaning of its own.
	 */
	private int isCountdown;
	/**
	 * Typed as List, unlike the ArrayList fields. getSchedule and setSchedule pass the list
	 * itself, not a copy.
	 */
	private List<Schedule> schedule;
	/**
	 * Read-only here. getCustomPath hands back the list itself, which is null until it is filled.
	 */
	private ArrayList<CustomPath> customPath;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public long getSquareId() {
		return squareId;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public int getCustomType() {
		return customType;
	}

	public void setCustomType(int customType) {
		this.customType = customType;
	}

	public int getStruts() {
		return struts;
	}

	public UserInfo getPromoter() {
		return promoter;
	}

	public void setPromoter(UserInfo promoter) {
		this.promoter = promoter;
	}

	public ArrayList<UserInfo> getParticipants() {
		return participants;
	}

	public int getCount() {
		return count;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public int getSelectParticipants() {
		return selectParticipants;
	}

	public int getParticipantsOrEsc() {
		return participantsOrEsc;
	}

	public Gift getGift() {
		return gift;
	}

	public void setGift(Gift gift) {
		this.gift = gift;
	}

	public String getGiftImg() {
		return giftImg;
	}

	public void setGiftImg(String giftImg) {
		this.giftImg = giftImg;
	}

	public int getPrice() {
		return price;
	}

	public void setPrice(int price) {
		this.price = price;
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

	public String getCustomDiscourse() {
		return customDiscourse;
	}

	public String getAddress() {
		return address;
	}

	public double getDistance() {
		return distance;
	}

	public void setDistance(double distance) {
		this.distance = distance;
	}

	public long getTimeDifference() {
		return timeDifference;
	}

	public String getCreateTime() {
		return createTime;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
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

	public List<Schedule> getSchedule() {
		return schedule;
	}

	public void setSchedule(List<Schedule> schedule) {
		this.schedule = schedule;
	}

	public ArrayList<CustomPath> getCustomPath() {
		return customPath;
	}
}
