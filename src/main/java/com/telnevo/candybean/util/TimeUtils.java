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
			return getTimeStr(Long.parseLong(time));
		} catch (NumberFormatException e) {
			return time == null ? "" : time;
		}
	}

	/** The current time as "yyyyMMddHHmmssSSS", unique enough to name a file. */
	public static String getTimes() {
		return new SimpleDateFormat("yyyyMMddHHmmssSSS", Locale.CHINA).format(new Date());
	}

	/** A remaining time in milliseconds as "N天HH:mm:ss" ("HH:mm:ss" below a day; 0 below zero). */
	public static CharSequence durationTime(long ms, Context context) {
		long seconds = Math.max(0, ms) / 1000;
		long days = seconds / 86400;
		String time = String.format(Locale.CHINA, "%02d:%02d:%02d", seconds % 86400 / 3600,
				seconds % 3600 / 60, seconds % 60);
		return days > 0 ? days + "天" + time : time;
	}
}
