/*
 * Holds two parallel sets of four fields, one prefixed v and one prefixed s, each with an int id,
 * a name, an int price and an icon String, all copied in and out with no checks.
 */
package com.telnevo.candybean.item;

public class WishGift {
	private int vgid;
	private String vname;
	/**
	 * Prices here are ints, unlike PersonalTailor's double gprice and the String price in icon, so
	 * moving values between these classes needs a conversion.
	 */
	private int vprice;
	private String vicon;
	private int sgid;
	private String sname;
	private int sprice;
	private String sicon;
	
	
	public int getVgid() {
		return vgid;
	}
	public void setVgid(int vgid) {
		this.vgid = vgid;
	}
	public int getSgid() {
		return sgid;
	}
	public void setSgid(int sgid) {
		this.sgid = sgid;
	}
	public int getVprice() {
		return vprice;
	}
	public void setVprice(int vprice) {
		this.vprice = vprice;
	}
	public String getVicon() {
		return vicon;
	}
	public void setVicon(String vicon) {
		this.vicon = vicon;
	}
	public int getSprice() {
		return sprice;
	}
	public void setSprice(int sprice) {
		this.sprice = sprice;
	}
	public String getSicon() {
		return sicon;
	}
	public void setSicon(String sicon) {
		this.sicon = sicon;
	}
	public String getSname() {
		return sname;
	}
	public void setSname(String sname) {
		this.sname = sname;
	}
	public String getVname() {
		return vname;
	}
	public void setVname(String vname) {
		this.vname = vname;
	}
	
	
}
