/*
 * Holds one String, linkno, which is stored and returned with no checks.
 */
package com.telnevo.candybean.item;

public class contactway {

	private String linkno;

	public String getLinkno() {
		return linkno;
	}

	public void setLinkno(String linkno) {
		this.linkno = linkno;
	}

}
