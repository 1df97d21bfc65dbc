/*
 * Opens the system location-source settings screen through the held fragment; TailorSquareFragment
 * uses it as the positive button of its location-failure dialog, which is not dismissed here.
 */
package com.telnevo.candybean.activity.nearactivity;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

/**
 * 
 * 获取定位失败，跳转到位置设置页面
 * 
 */
class LocationSettingsListener implements DialogInterface.OnClickListener {
	final TailorSquareFragment squareFragment;

	LocationSettingsListener(TailorSquareFragment squareFragment) {
		this.squareFragment = squareFragment;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
        squareFragment.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
	}
}
