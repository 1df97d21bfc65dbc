/*
 * Reacts to a status code from the Umeng update package. Status 0 passes the context and the
 * response to com.umeng.update.c.a. Statuses 1, 2 and 3 each show a short toast, and any other
 * code is ignored.
 */
package com.telnevo.candybean.activity.setactivity;

import android.widget.Toast;

import com.umeng.update.UpdateResponse;

class UpdateCheckListener implements com.umeng.update.l {
	final SystemSettingActivity activity;

	UpdateCheckListener(SystemSettingActivity activity) {
		this.activity =activity;
	}
	
	@Override
	public void a(int updateStatus, UpdateResponse updateInfo) {
		switch (updateStatus) {
		case 0: // has update
			com.umeng.update.c.a(activity.context,
					updateInfo);
			break;
		case 1: // has no update
			Toast.makeText(activity.context, "没有更新",
					Toast.LENGTH_SHORT).show();
			break;
		case 2: // none wifi
			Toast.makeText(activity.context,
					"没有wifi连接， 只在wifi下更新",
					Toast.LENGTH_SHORT).show();
			break;
		case 3: // time out
			Toast.makeText(activity.context, "超时",
					Toast.LENGTH_SHORT).show();
			break;
		default:
			break;
		}
	}

}
