// Stand-in for the ShareSDK page analytics: does nothing.
package cn.sharesdk.analysis;

/**
 * Records nothing, unlike the ShareSDK analytics, which counts each page visit and its duration.
 */
public class MobclickAgent {
	public static void onPageStart(String page) {
	}

	public static void onPageEnd(String page) {
	}
}
