// Stand-in for the ShareSDK setup: nothing to set up.
package cn.sharesdk.framework;

import android.content.Context;

public class ShareSDK {
	/**
	 * Sets up nothing, unlike ShareSDK, which initialises its share platforms here.
	 */
	public static void initSDK(Context context) {
	}
}
