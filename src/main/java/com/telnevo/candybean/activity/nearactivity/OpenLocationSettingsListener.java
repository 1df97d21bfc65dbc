/*
 * A dialog button handler that opens the system location source settings from LiveVipFragment.
 */
package com.telnevo.candybean.activity.nearactivity;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

class OpenLocationSettingsListener implements DialogInterface.OnClickListener {

	final LiveVipFragment fragment;

	OpenLocationSettingsListener(LiveVipFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {// 跳转GPS设置界面
		// This settings screen lets the user switch on a location provider such as GPS.
		Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);

		fragment.startActivity(intent);
	}
}
