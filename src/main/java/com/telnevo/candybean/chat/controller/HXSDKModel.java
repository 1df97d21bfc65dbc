/*
 * Reads and writes three boolean alert flags in a private SharedPreferences file. Each flag reads
 * true until it has been set.
 */
package com.telnevo.candybean.chat.controller;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 消息提醒设置（通知、声音、振动），保存在 "hx_settings" 中
 */
public class HXSDKModel {
	private final SharedPreferences prefs;

	HXSDKModel(Context context) {
		prefs = context.getSharedPreferences("hx_settings", Context.MODE_PRIVATE);
	}

	public boolean getSettingMsgNotification() {
		return prefs.getBoolean("notification", true);
	}

	public void setSettingMsgNotification(boolean enable) {
		// commit writes synchronously, so the value is stored before the setter returns. The other
		// two setters work the same way.
		prefs.edit().putBoolean("notification", enable).commit();
	}

	public boolean getSettingMsgSound() {
		return prefs.getBoolean("sound", true);
	}

	public void setSettingMsgSound(boolean enable) {
		prefs.edit().putBoolean("sound", enable).commit();
	}

	public boolean getSettingMsgVibrate() {
		return prefs.getBoolean("vibrate", true);
	}

	public void setSettingMsgVibrate(boolean enable) {
		prefs.edit().putBoolean("vibrate", enable).commit();
	}
}
