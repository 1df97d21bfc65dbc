// Stand-in for the Easemob chat SDK: notification settings, kept in memory.
package com.easemob.chat;

/**
 * Holds three notification flags in memory, each starting true; setters only change fields.
 */
public class EMChatOptions {
	private boolean notificationEnable = true;
	private boolean noticeBySound = true;
	private boolean noticedByVibrate = true;

	public boolean getNotificationEnable() {
		return notificationEnable;
	}

	public void setNotificationEnable(boolean enable) {
		notificationEnable = enable;
	}

	public boolean getNoticedBySound() {
		return noticeBySound;
	}

	public void setNoticeBySound(boolean enable) {
		noticeBySound = enable;
	}

	public boolean getNoticedByVibrate() {
		return noticedByVibrate;
	}

	public void setNoticedByVibrate(boolean enable) {
		noticedByVibrate = enable;
	}
}
