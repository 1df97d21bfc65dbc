/*
 * Hashes the UTF-8 bytes of the text with MD5 and returns 32 lowercase hex characters.
 */
package com.telnevo.candybean.constents;

import java.security.MessageDigest;

/**
 * The password is sent as its MD5 hex digest, never as typed.
 */
public class CryptoUtil {

	public static String encrypt(String text) {
		try {
			byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
			StringBuilder sb = new StringBuilder();
			for (byte b : digest) {
				// b & 0xff turns a signed byte into 0 to 255, and %02x pads it to two digits, so
				// 10 becomes "0a".
				sb.append(String.format("%02x", b & 0xff));
			}
			return sb.toString();
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}
}
