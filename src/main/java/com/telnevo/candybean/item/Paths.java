/*
 * One image path for a dynamic, from the server or on the device.
 */
package com.telnevo.candybean.item;

import java.io.Serializable;

/**
 * One image of a dynamic. localPath is set on the device only.
 */
public class Paths implements Serializable {
	private static final long serialVersionUID = 1L;
	private String imagePath;
	/**
	 * Null for images that came from the server.
	 */
	private String localPath;

	public String getImagePath() {
		return imagePath;
	}

	public void setImagePath(String imagePath) {
		this.imagePath = imagePath;
	}

	public String getLocalPath() {
		return localPath;
	}

	public void setLocalPath(String localPath) {
		this.localPath = localPath;
	}
}
