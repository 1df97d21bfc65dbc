package com.telnevo.candybean.chat;

import android.content.Context;
import android.content.SharedPreferences;

import com.easemob.EMCallBack;
import com.easemob.chat.EMChatManager;
import com.telnevo.candybean.chat.controller.HXSDKHelper;

/**
 * 环信帮助类：保存当前聊天账号（环信 id 和密码）
 */
public class DemoHXSDKHelper extends HXSDKHelper {
	private static DemoHXSDKHelper instance;
	private SharedPreferences prefs;

	public DemoHXSDKHelper() {
		instance = this;
	}

	public static DemoHXSDKHelper getInstance() {
		return instance;
	}

	@Override
	public void onInit(Context context) {
		super.onInit(context);
		prefs = context.getSharedPreferences("hx", Context.MODE_PRIVATE);
	}

	public boolean isLogined() {
		return getHXId() != null && prefs.getString("password", null) != null;
	}

	public String getHXId() {
		return prefs.getString("hxId", null);
	}

	public void setHXId(String hxId) {
		prefs.edit().putString("hxId", hxId).commit();
	}

	public void setPassword(String password) {
		prefs.edit().putString("password", password).commit();
	}

	public void logout(EMCallBack callback) {
		prefs.edit().clear().commit();
		EMChatManager.getInstance().logout();
		if (callback != null) {
			callback.onSuccess();
		}
	}
}
