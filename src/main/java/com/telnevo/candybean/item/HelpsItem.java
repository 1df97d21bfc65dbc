/*
 * A help entry: the problem text and its answer, held in center.
 */
package com.telnevo.candybean.item;

import java.io.Serializable;

/**
 * One help entry: the question and its answer text (center).
 */
public class HelpsItem implements Serializable {
	/**
	 * Fixed at 1 so serialized copies stay compatible as long as the fields are unchanged.
	 */
	private static final long serialVersionUID = 1L;
	private String problem;
	private String center;

	public String getProblem() {
		return problem;
	}

	public void setProblem(String problem) {
		this.problem = problem;
	}

	public String getCenter() {
		return center;
	}

	public void setCenter(String center) {
		this.center = center;
	}
}
