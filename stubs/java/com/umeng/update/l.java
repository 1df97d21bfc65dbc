// Stand-in for the Umeng update SDK: listener for the result of an update check.
package com.umeng.update;

public interface l {
	/** status 0 = update available, 1 = no update, 2 = no wifi, 3 = timeout. */
	void a(int status, UpdateResponse response);
}
