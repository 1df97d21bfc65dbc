/*
 * Seven string fields of a pay request. All are read-only except timestamp, which can be replaced
 * through its setter.
 */
package com.telnevo.candybean.entity;

/**
 * Whole body of the WeChat pay request (not an envelope). The package value comes
 * under the key packageValue.
 */
public class WXPay {
	private String appid;
	private String partnerid;
	private String prepayid;
	private String packageValue;
	private String noncestr;
	/**
	 * Kept as text rather than a number, so its digits pass through unchanged.
	 */
	private String timestamp;
	private String sign;

	public String getAppid() {
		return appid;
	}

	public String getPartnerid() {
		return partnerid;
	}

	public String getPrepayid() {
		return prepayid;
	}

	public String getPackageValue() {
		return packageValue;
	}

	public String getNoncestr() {
		return noncestr;
	}

	public String getTimestamp() {
		return timestamp;
	}

	public void setTimestamp(String timestamp) {
		this.timestamp = timestamp;
	}

	public String getSign() {
		return sign;
	}
}
