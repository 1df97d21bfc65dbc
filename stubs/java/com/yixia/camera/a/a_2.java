// Stand-in for the Yixia video recorder SDK's device helper: device and API-level checks, screen size.
package com.yixia.camera.a;

import android.content.Context;
import android.os.Build;

public class a_2 {
	/** Whether the device is a ZTE; never in the stand-in. */
	public static boolean f() {
		return false;
	}

	/** Whether the API level is at least 17 (video render-start info). */
	public static boolean e() {
		return Build.VERSION.SDK_INT >= 17;
	}

	/** Whether the API level is at least 16 (View.setBackground). */
	public static boolean d() {
		return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN;
	}

	/** Screen width in pixels (the height of a square video view). */
	public static int a(Context context) {
		return context.getResources().getDisplayMetrics().widthPixels;
	}
}
