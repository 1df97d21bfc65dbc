/*
 * Keeps the message-alert settings model. On init it copies the model's notification, sound and
 * vibrate flags into the chat SDK's options.
 */
package com.telnevo.candybean.chat.controller;

import android.content.Context;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMChatOptions;

/**
 * 环信SDK帮助类：保存消息提醒的设置，并在初始化时交给聊天服务
 */
public class HXSDKHelper {
	/**
	 * Set by the constructor, so getInstance returns null until an instance is made, and the
	 * newest instance after that.
	 */
	private static HXSDKHelper me;
	protected HXSDKModel hxModel;

	public HXSDKHelper() {
		me = this;
	}

	public static HXSDKHelper getInstance() {
		return me;
	}

	public void onInit(Context context) {
		hxModel = new HXSDKModel(context);
		EMChatOptions options = EMChatManager.getInstance().getChatOptions();
		options.setNotificationEnable(hxModel.getSettingMsgNotification());
		options.setNoticeBySound(hxModel.getSettingMsgSound());
		options.setNoticedByVibrate(hxModel.getSettingMsgVibrate());
		EMChatManager.getInstance().setChatOptions(options);
	}

	public HXSDKModel getModel() {
		return hxModel;
	}
}
