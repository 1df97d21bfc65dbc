/*
 * Groups a list of TailorNode under customflow with one PersonalTailor under custominfo; the two
 * are set separately and nothing keeps them consistent.
 */
package com.telnevo.candybean.item;

import java.util.ArrayList;

public class TailorNodeItem {
	private ArrayList<TailorNode> customflow;
	private PersonalTailor custominfo;

	public ArrayList<TailorNode> getCustomflow() {
		return customflow;
	}

	public void setCustomflow(ArrayList<TailorNode> customflow) {
		this.customflow = customflow;
	}

	public PersonalTailor getCustominfo() {
		return custominfo;
	}

	public void setCustominfo(PersonalTailor custominfo) {
		this.custominfo = custominfo;
	}

}
