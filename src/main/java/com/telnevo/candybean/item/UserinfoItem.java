/*
 * Keeps the signed-in user's profile as plain fields, so every value is null or 0 until filled,
 * and nothing here checks or converts it. passWord, area, temporaryPassword and wishGift have only
 * getters, so this class cannot change them once they are filled. The other fields have setters
 * and can be edited in place, for example after a profile change.
 */
package com.telnevo.candybean.item;

/**
 * The logged-in user from the login response. username and passWord are the chat
 * account, temporaryPassword is the login token.
 */
public class UserinfoItem {
	/**
	 * A long, unlike the String id of VideosItem, so the two ids cannot be compared or passed for
	 * each other.
	 */
	private long id;
	private String username;
	private String passWord;
	private String nickName;
	private String area;
	private String mobile;
	private String headImg;
	private String temporaryPassword;
	private int wishGift;
	private int customGift;

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public String getPassWord() {
		return passWord;
	}

	public String getNickName() {
		return nickName;
	}

	public void setNickName(String nickName) {
		this.nickName = nickName;
	}

	public String getArea() {
		return area;
	}

	public String getMobile() {
		return mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public String getHeadImg() {
		return headImg;
	}

	public void setHeadImg(String headImg) {
		this.headImg = headImg;
	}

	public String getTemporaryPassword() {
		return temporaryPassword;
	}

	public int getWishGift() {
		return wishGift;
	}

	public int getCustomGift() {
		return customGift;
	}

	public void setCustomGift(int customGift) {
		this.customGift = customGift;
	}
}
