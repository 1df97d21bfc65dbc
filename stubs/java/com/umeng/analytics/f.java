// Stand-in for the Umeng analytics agent: nothing is recorded.
package com.umeng.analytics;

import android.content.Context;

public class f {
	/** Saves pending analytics before the process exits. */
	public static void c(Context context) {
	}
}
