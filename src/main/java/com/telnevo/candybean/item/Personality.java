/*
 * Holds six free-text Strings and two ints, id and uid, each exposed by a getter and setter with
 * no validation; the Strings start as null and the ints as 0. PersonalityItem declares the same
 * fields and accessors, but nothing here converts one into the other.
 */
package com.telnevo.candybean.item;

public class Personality {
	private String dressing;
	private String plan;
	private String speciality;
	private String oappraise;
	private String shape;
	private String disposition;
	/**
	 * uid and id are separate ints, and setting uid leaves id unchanged.
	 */
	private int uid;
	private int id;
	
	
	
	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	public int getUid() {
		return uid;
	}
	public void setUid(int uid) {
		this.uid = uid;
	}
	public String getDressing() {
		return dressing;
	}
	public void setDressing(String dressing) {
		this.dressing = dressing;
	}
	public String getPlan() {
		return plan;
	}
	public void setPlan(String plan) {
		this.plan = plan;
	}
	public String getSpeciality() {
		return speciality;
	}
	public void setSpeciality(String speciality) {
		this.speciality = speciality;
	}
	public String getOappraise() {
		return oappraise;
	}
	public void setOappraise(String oappraise) {
		this.oappraise = oappraise;
	}
	public String getShape() {
		return shape;
	}
	public void setShape(String shape) {
		this.shape = shape;
	}
	public String getDisposition() {
		return disposition;
	}
	public void setDisposition(String disposition) {
		this.disposition = disposition;
	}

}
