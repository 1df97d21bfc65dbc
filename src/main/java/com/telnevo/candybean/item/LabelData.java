/*
 * Two lists of selectable labels.
 */
package com.telnevo.candybean.item;

import java.util.ArrayList;

/**
 * Payload of LabelEntity: the attribute and label choices.
 */
public class LabelData {
	private ArrayList<Label> attribute;
	/**
	 * label has no setter, and it is null when absent.
	 */
	private ArrayList<Label> label;

	public ArrayList<Label> getAttribute() {
		return attribute;
	}

	public void setAttribute(ArrayList<Label> attribute) {
		this.attribute = attribute;
	}

	public ArrayList<Label> getLabel() {
		return label;
	}
}
