package com.telnevo.candybean.util;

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

	/** The current time as "yyyy-MM-dd HH:mm", as a post's creation date is shown. */
	public static String getCurrentTime() {
		return getTimeStr(System.currentTimeMillis());
	}

	/** The current time as "yyyyMMddHHmmssSSS", unique enough to name a file. */
	public static String getTimes() {
		return new SimpleDateFormat("yyyyMMddHHmmssSSS", Locale.CHINA).format(new Date());
	}
}
