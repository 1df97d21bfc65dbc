// Stand-in for the Yixia video recorder SDK setup: records the cache folder, debug flag and context.
package com.yixia.camera;

import android.content.Context;

public class m_2 {
	private static String videoCachePath;
	private static boolean debug;
	private static Context appContext;

	/** Sets the folder for recorded videos. */
	public static void a(String cachePath) {
		videoCachePath = cachePath;
	}

	/** Turns debug logging on or off. */
	public static void a(boolean debugMode) {
		debug = debugMode;
	}

	/** Initializes the recorder with the application context. */
	public static void a(Context context) {
		appContext = context.getApplicationContext();
	}
}
