/*
 * One photo: its id and image path.
 */
package com.telnevo.candybean.item;

import java.io.Serializable;

/**
 * One photo of a user.
 */
public class ImagesItem implements Serializable {
	private static final long serialVersionUID = 1L;
	/**
	 * Kept as a string id.
	 */
	private String id;
	private String imagePath;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getImagePath() {
		return imagePath;
	}

	public void setImagePath(String imagePath) {
		this.imagePath = imagePath;
	}
}
