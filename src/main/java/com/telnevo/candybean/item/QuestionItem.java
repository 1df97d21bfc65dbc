/*
 * Wraps one list of Question under problem; the list is stored and returned by reference, so
 * callers share it.
 */
package com.telnevo.candybean.item;

import java.util.ArrayList;

public class QuestionItem {
	private ArrayList<Question> problem;

	public ArrayList<Question> getProblem() {
		return problem;
	}

	public void setProblem(ArrayList<Question> problem) {
		this.problem = problem;
	}
	
}
