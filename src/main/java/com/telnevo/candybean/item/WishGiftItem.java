/*
 * Carries an int result and two Gift references, the same pair of gift fields UserInfo holds; the
 * Gifts stay null and result stays 0 until set.
 */
package com.telnevo.candybean.item;

public class WishGiftItem {
	private int result;
	private Gift customGift;
	private Gift appointmentGift;
	
	
	
	public int getResult() {
		return result;
	}
	public void setResult(int result) {
		this.result = result;
	}
	public Gift getCustomGift() {
		return customGift;
	}
	public void setCustomGift(Gift customGift) {
		this.customGift = customGift;
	}
	public Gift getAppointmentGift() {
		return appointmentGift;
	}
	public void setAppointmentGift(Gift appointmentGift) {
		this.appointmentGift = appointmentGift;
	}

	
}
