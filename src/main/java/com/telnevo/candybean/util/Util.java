/*
 * Two device queries: the CPU's reported ABI together with os.arch, and whether the active network
 * is connected. isNet returns false when there is no ConnectivityManager or no active network.
 */
package com.telnevo.candybean.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;

public class Util {

	/**
	 * The device's CPU: {ABI, architecture}.
	 */
	public static String[] getCpuArchitecture() {
		return new String[] { Build.CPU_ABI, System.getProperty("os.arch") };
	}

	/**
	 * Whether a network connection is up.
	 */
	public static boolean isNet(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}
}
