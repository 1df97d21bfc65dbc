/*
 * Performs the server login request and reacts to its parsed result. getResponse builds the
 * request from the activity's username and either its saved token or its encrypted password, and
 * onResult branches on the result code: a positive code starts the chat login through
 * loginEasemob, while zero or negative codes send the user to fix the account. The activity's
 * progressDialog and loggingIn flag are shared with LoginEmCallback.
 */
package com.telnevo.candybean.activity.logactivity;

import android.content.Intent;

import com.telnevo.candybean.InernationalApp;
import com.telnevo.candybean.activity.UploadHeadActivity;
import com.telnevo.candybean.base.DataCallback;
import com.telnevo.candybean.entity.LogEntity;
import com.telnevo.candybean.item.LogIteam;
import com.telnevo.candybean.item.UserinfoItem;
import com.telnevo.candybean.util.HttpNetRequest;
import com.telnevo.candybean.util.ShowUtil;

import java.util.HashMap;
import java.util.Map;

class LoginCallback implements DataCallback<LogEntity> {
	final LoginActivity activity;

	LoginCallback(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public String getResponse() {
		Map<String, Object> parameter = new HashMap<String, Object>();
		parameter.put("user.mobile", activity.username);
		// With a token, the token goes in the password field and temporary is 1; without one, the
		// encrypted password is sent and temporary is 0.
		parameter.put("user.password", activity.hasToken ? activity.token
				: activity.encryptedPassword);
		parameter.put("temporary", activity.hasToken ? 1 : 0);
		String url = "http://203.0.113.10/friends//android/user!login.do?";
		HttpNetRequest net = new HttpNetRequest();
		String json = net.connectnoNeedLogin(url, parameter);
		return json;
	}

	@Override
	public void onResult(LogEntity t) {
		if (t != null) {
			LogIteam logInfo = t.getData();
			// 将用户信息保存
			if (logInfo != null) {
				// User info is saved whenever data is present, before the result code is checked,
				// so it is also saved when the result code is zero or negative.
				InernationalApp.getInstance().saveUserInfo(logInfo.getUser());
			} else {
				if (activity.progressDialog != null) {
					activity.progressDialog.dismiss();
				}
				activity.loggingIn = false;
				return;
			}
			// On success the progress dialog is left open here; LoginEmCallback closes it when the
			// chat login finishes.
			if (logInfo.getResult() > 0) {
				UserinfoItem mine = logInfo.getUser();
				if (mine != null) {
					InernationalApp.getInstance().cachedUserId = mine.getId();
					// 环信登陆
					activity.loginEasemob(mine.getUsername(),
							mine.getPassWord(), mine.getNickName());
				}
			} else {
				if (activity.progressDialog != null) {
					activity.progressDialog.dismiss();
				}
				// 服务器登录失败
				if (logInfo.getResult() == -1) {
					// 清空密码
					activity.passwordEdit.setText("");
					ShowUtil.showToast(activity, "账号密码不正确");
				}
				if (logInfo.getResult() == 0) {
					ShowUtil.showToast(activity, "您的资料不完整");
					Intent additionalInfo = new Intent(activity,
							AdditionalInfoActivity.class);
					additionalInfo.putExtra("mobile", activity.username);
					activity.startActivity(additionalInfo);
				}
				if (logInfo.getResult() == -4) {
					ShowUtil.showToast(activity, "您的头像审核未通过");
					if (logInfo.getUser() != null) {
						Intent uploadHead = new Intent(activity,
								UploadHeadActivity.class);
						uploadHead.putExtra("mobile", activity.username);
						uploadHead.putExtra("userid",
								String.valueOf(logInfo.getUser().getId()));
						activity.startActivity(uploadHead);
					}
					// For code -4 the login screen is finished even when no user is returned and
					// the upload page is not opened.
					activity.finish();
				}
				if (logInfo.getResult() == -3) {

					ShowUtil.showToast(activity, t.getMsg());
				}
			}
		} else {
			// 服务器登录失败
			if (activity.loggingIn) {
				if (activity.progressDialog != null) {
					activity.progressDialog.dismiss();
					activity.loggingIn = false;
				}
			}
		}
	}
}
