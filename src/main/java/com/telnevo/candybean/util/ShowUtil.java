/*
 * Wraps Toast.makeText and shows the toast at once, using the long duration only in showLongToast.
 * Toast needs a thread with a Looper, so background callers must post to the main thread first.
 */
package com.telnevo.candybean.util;

import android.content.Context;
import android.widget.Toast;

/**
 * 提示信息
 */
public class ShowUtil {

	public static void showToast(Context context, String text) {
		Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
	}

	public static void showToast(Context context, int resId) {
		Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
	}

	public static void showShortToast(Context context, String text) {
		Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
	}

	public static void showLongToast(Context context, String text) {
		Toast.makeText(context, text, Toast.LENGTH_LONG).show();
	}
}
