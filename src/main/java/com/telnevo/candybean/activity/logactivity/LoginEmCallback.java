/*
 * Receives the outcome of the chat login started after a successful server login. On success,
 * while the activity is still logging in, it stores the username through setHXId and the password
 * through setPassword, tries to update the chat nickname, closes the progress dialog and replaces
 * the login screen with the home page; on error it hands the message to LoginErrorRunnable on the
 * UI thread.
 */
package com.telnevo.candybean.activity.logactivity;

import android.content.Intent;
import android.util.Log;

import com.easemob.EMCallBack;
import com.easemob.chat.EMChatManager;
import com.telnevo.candybean.HomePageActivity;
import com.telnevo.candybean.InernationalApp;

class LoginEmCallback implements EMCallBack {
	final LoginActivity activity;
	private final String username;
	private final String password;

	LoginEmCallback(LoginActivity activity, String username, String password) {
		this.activity = activity;
		this.username = username;
		this.password = password;
	}

	@Override
	public void onSuccess() {
		if (activity.loggingIn) {
			// 设置环信ID
			InernationalApp.getInstance().setHXId(username);
			InernationalApp.getInstance().setPassword(password);
			// 更新当前用户昵称
			boolean updatenick = EMChatManager.getInstance()
					.updateCurrentUserNick(
							InernationalApp.myHeadPath.trim());
			// A failed nickname update is only logged; the login still goes on to the home page.
			if (!updatenick) {
				Log.e("LoginActivity", "update current user nick fail");
			}
			// dismiss dialog
			if (activity.progressDialog != null && !activity.isFinishing()) {
				activity.progressDialog.dismiss();
			}
			// 跳转到主页面
			Intent home = new Intent(activity, HomePageActivity.class);
			activity.startActivity(home);
			activity.finish();
		}
	}

	@Override
	public void onProgress(int progress, String status) {

	}

	@Override
	public void onError(int code, String message) {
		activity.runOnUiThread(new LoginErrorRunnable(this, message));
	}
}
