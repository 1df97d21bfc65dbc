// Stand-in for the Yixia video recorder SDK's string helper.
package com.yixia.camera.a;

public class d {
	/** Whether the text is null or empty. */
	public static boolean a(String text) {
		return text == null || text.length() == 0;
	}
}
