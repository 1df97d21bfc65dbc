/*
 * Drops null results. Every other result goes out through context.sendBroadcast, so any receiver
 * registered for that action reads the BDLocation from the extra "result".
 */
package com.telnevo.candybean.service;

import android.content.Context;
import android.content.Intent;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;

/**
 * Sends each location result to the app's screens as the broadcast "baidulocation".
 */
class LocationBroadcaster implements BDLocationListener {
	private final Context context;

	LocationBroadcaster(Context context) {
		this.context = context;
	}

	@Override
	public void onReceiveLocation(BDLocation location) {
		if (location == null) {
			return;
		}
		Intent intent = new Intent("baidulocation");
		intent.putExtra("result", location);
		context.sendBroadcast(intent);
	}
}
