/*
 * Static fields shared by the whole process; every reader sees the last value written.
 */
package com.telnevo.candybean.constents;

/**
 * The coordinates of the last location fix, as the requests send them; null until the first fix.
 */
public class LocationHolder {
	public static String latitude;
	public static String longitude;
}
