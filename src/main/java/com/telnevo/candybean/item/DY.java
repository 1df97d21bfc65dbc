/*
 * A dynamic (post) that is also an UploadTask. It holds the server fields and, for posts made on
 * this device, the local paths of its media.
 */
package com.telnevo.candybean.item;

import com.telnevo.candybean.activity.upload.UploadTask;

import java.util.ArrayList;

/**
 * A dynamic (post): parsed from dynamic!selectall / dynamic!friendsDynamic, or built on the phone
 * and uploaded as an UploadTask.
 */
public class DY extends UploadTask {
	/**
	 * Fixed at 1 so serialized copies stay compatible as long as the fields are unchanged.
	 */
	private static final long serialVersionUID = 1L;

	private String id;
	private UserInfo user;
	private String dynamicContent;
	private String city;
	private String createDate;
	/**
	 * Each Paths has a server imagePath and, for images picked on the device, a localPath.
	 */
	private ArrayList<Paths> dynamicImage;
	private String video;

	/** Local only: not from the server. */
	private int localDy;
	/**
	 * Device paths of the video and its thumbnail, set only for posts built on this device and
	 * null for server data.
	 */
	private String videoLocalPath;
	private String videoLocalThumbPath;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public UserInfo getUser() {
		return user;
	}

	public void setUser(UserInfo user) {
		this.user = user;
	}

	public String getDynamicContent() {
		return dynamicContent;
	}

	public void setDynamicContent(String dynamicContent) {
		this.dynamicContent = dynamicContent;
	}

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public String getCreateDate() {
		return createDate;
	}

	public void setCreateDate(String createDate) {
		this.createDate = createDate;
	}

	public ArrayList<Paths> getDynamicImage() {
		return dynamicImage;
	}

	public void setDynamicImage(ArrayList<Paths> dynamicImage) {
		this.dynamicImage = dynamicImage;
	}

	public String getVideo() {
		return video;
	}

	public void setVideo(String video) {
		this.video = video;
	}

	public int getLocalDy() {
		return localDy;
	}

	public void setLocalDy(int localDy) {
		this.localDy = localDy;
	}

	public String getVideoLocalPath() {
		return videoLocalPath;
	}

	public void setVideoLocalPath(String videoLocalPath) {
		this.videoLocalPath = videoLocalPath;
	}

	public String getVideoLocalThumbPath() {
		return videoLocalThumbPath;
	}

	public void setVideoLocalThumbPath(String videoLocalThumbPath) {
		this.videoLocalThumbPath = videoLocalThumbPath;
	}
}
