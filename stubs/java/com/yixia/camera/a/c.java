// Stand-in for the Yixia video recorder SDK's logger.
package com.yixia.camera.a;

import android.util.Log;

public class c {
	public static void b(String tag, String message) {
		Log.d(tag, message);
	}
}
