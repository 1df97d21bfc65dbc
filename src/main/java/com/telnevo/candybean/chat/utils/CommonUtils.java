/*
 * Reports whether external storage is mounted by comparing its state string with MEDIA_MOUNTED.
 */
package com.telnevo.candybean.chat.utils;

import android.os.Environment;

public class CommonUtils {

	/**
	 * 检测Sdcard是否存在
	 */
	public static boolean isExitsSdcard() {
		return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
	}
}
