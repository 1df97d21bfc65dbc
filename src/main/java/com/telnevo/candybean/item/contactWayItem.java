/*
 * Wraps one contactway in a field also named linkno, which is null until set.
 */
package com.telnevo.candybean.item;

public class contactWayItem {
	private contactway linkno;

	public contactway getLinkno() {
		return linkno;
	}

	public void setLinkno(contactway linkno) {
		this.linkno = linkno;
	}

}
