// Stand-in for the Easemob chat SDK: result callback for login and other chat calls.
package com.easemob;

public interface EMCallBack {
	void onSuccess();

	void onError(int code, String message);

	void onProgress(int progress, String status);
}
