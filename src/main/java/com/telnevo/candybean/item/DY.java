package com.telnevo.candybean.item;

import com.telnevo.candybean.activity.upload.UploadTask;

import java.util.List;

/**
 * A dynamic (post): parsed from dynamic!selectall / dynamic!friendsDynamic, or built on the phone
 * and uploaded as an UploadTask.
 */
public class DY extends UploadTask {
	private static final long serialVersionUID = 1L;

	private String id;
	private UserInfo user;
	private String dynamicContent;
	private String city;
	private String createDate;
	private List<Paths> dynamicImage;
	private String video;

	/** Local only: not from the server. */
	private int localDy;
	private String videoLocalPath;
	private String videoLocalThumbPath;

	public List<Paths> getDynamicImage() {
		return dynamicImage;
	}

	public void setDynamicImage(List<Paths> dynamicImage) {
		this.dynamicImage = dynamicImage;
	}

	public String getVideo() {
		return video;
	}

	public void setVideo(String video) {
		this.video = video;
	}
}
