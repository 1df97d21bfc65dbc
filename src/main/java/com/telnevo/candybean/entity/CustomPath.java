/*
 * A Serializable holder of one path string. The fixed serialVersionUID keeps its serialized form
 * stable across builds.
 */
package com.telnevo.candybean.entity;

import java.io.Serializable;

/**
 * One media path attached to a CustomSquare.
 */
public class CustomPath implements Serializable {
	private static final long serialVersionUID = 1L;
	private String path;

	public String getPath() {
		return path;
	}

	public void setPath(String path) {
		this.path = path;
	}
}
