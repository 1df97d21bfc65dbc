// Stand-in for the Umeng update SDK's update agent: every check answers "no update" (status 1),
// delivered to the listener on the main looper.
package com.umeng.update;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class c {
	private static volatile l listener;

	/** Sets the listener told about the next checks. */
	public static void a(l updateListener) {
		listener = updateListener;
	}

	/** Checks for an update. */
	public static void a(Context context) {
		final l target = listener;
		if (target != null) {
			new Handler(Looper.getMainLooper()).post(new Runnable() {
				@Override
				public void run() {
					target.a(1, null);
				}
			});
		}
	}

	/** Shows the update prompt for a response; there is never one to show. */
	public static void a(Context context, UpdateResponse response) {
	}
}
