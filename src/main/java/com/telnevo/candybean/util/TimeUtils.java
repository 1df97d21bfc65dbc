/*
 * Every format goes through a new SimpleDateFormat per call, because that class is not
 * thread-safe, and uses the device's default time zone. getTime and getCurrentTime are thin
 * wrappers over getTimeStr(long).
 */
package com.telnevo.candybean.util;

import android.content.Context;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Time texts: a time shown to the user, and the timestamp that names uploaded files.
 */
public class TimeUtils {

	/** A time (milliseconds since the epoch) as "yyyy-MM-dd HH:mm". */
	public static String getTimeStr(long time) {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(time));
	}

	/** A time sent as text (milliseconds since the epoch) as "yyyy-MM-dd HH:mm"; other text as it is. */
	public static String getTimeStr(String time) {
		try {
			// Null or non-numeric text makes parseLong throw NumberFormatException, so null
			// becomes "" and other text comes back unchanged.
			return getTimeStr(Long.parseLong(time));
		} catch (NumberFormatException e) {
			return time == null ? "" : time;
		}
	}

	/** A system message's time (milliseconds since the epoch) in its inbox, as "yyyy-MM-dd HH:mm". */
	public static String getTime(long time) {
		return getTimeStr(time);
	}

	/** The current time as "yyyy-MM-dd HH:mm", as a post's creation date is shown. */
	public static String getCurrentTime() {
		return getTimeStr(System.currentTimeMillis());
	}

	/** The current time as "yyyyMMddHHmmssSSS", unique enough to name a file. */
	public static String getTimes() {
		// Seventeen digits down to the millisecond, so two calls within the same millisecond give
		// the same name.
		return new SimpleDateFormat("yyyyMMddHHmmssSSS", Locale.CHINA).format(new Date());
	}

	/**
	 * The star sign of a birthday written as "yyyy-MM-dd" (month and day are its last two numbers);
	 * "" when no month and day can be read.
	 */
	public static String getConstellation(String birthday) {
		// Splitting on runs of non-digits accepts any separator, so month and day are always taken
		// as the last two numbers.
		String[] parts = birthday == null ? new String[0] : birthday.split("\\D+");
		if (parts.length < 2) {
			return "";
		}
		try {
			int month = Integer.parseInt(parts[parts.length - 2]);
			int day = Integer.parseInt(parts[parts.length - 1]);
			if (month < 1 || month > 12) {
				return "";
			}
			String[] signs = { "摩羯座", "水瓶座", "双鱼座", "白羊座", "金牛座", "双子座", "巨蟹座", "狮子座",
					"处女座", "天秤座", "天蝎座", "射手座", "摩羯座" };
			// firstDays[m - 1] is the day on which month m's later sign begins. Month 3, day 25 is
			// on or after 21 and gives signs[3], 白羊座. Month 12, day 25 reaches signs[12], which is
			// why the array holds 摩羯座 twice.
			int[] firstDays = { 20, 19, 21, 20, 21, 22, 23, 23, 23, 24, 23, 22 };
			return day < firstDays[month - 1] ? signs[month - 1] : signs[month];
		} catch (NumberFormatException e) {
			return "";
		}
	}

	/** A remaining time in milliseconds as "N天HH:mm:ss" ("HH:mm:ss" below a day; 0 below zero). */
	public static CharSequence durationTime(long ms, Context context) {
		// Negative input counts as 0. For example, 90061000 ms is 90061 s, which is 1 day and 3661
		// s, shown as "1天01:01:01".
		long seconds = Math.max(0, ms) / 1000;
		long days = seconds / 86400;
		String time = String.format(Locale.CHINA, "%02d:%02d:%02d", seconds % 86400 / 3600,
				seconds % 3600 / 60, seconds % 60);
		return days > 0 ? days + "天" + time : time;
	}
}
