/*
 * Receives location results as an ordered broadcast and stops them from reaching lower-priority
 * receivers. For the matching action it reads the BDLocation extra. A GPS, network or offline fix
 * sets the activity's city to the province, city and district joined with no separator, each part
 * passed through emptyIfNull. Any other location type shows a failure toast.
 */
package com.telnevo.candybean.activity.searchactivity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.baidu.location.BDLocation;
import com.telnevo.candybean.util.ShowUtil;

class LocationBroadcastReceiver extends BroadcastReceiver {
	final PubDynamicActivity activity;

	LocationBroadcastReceiver(PubDynamicActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		Log.e("livevip", "定位数据返回");
		// abortBroadcast runs before the action check, so the broadcast is stopped even when the
		// action does not match.
		abortBroadcast();
		String action = intent.getAction();
		if ("baidulocation".equals(action)) {
			BDLocation location = (BDLocation) intent
					.getParcelableExtra("result");
			int locType = location.getLocType();
			if (locType == BDLocation.TypeGpsLocation
					|| locType == BDLocation.TypeNetWorkLocation
					|| locType == BDLocation.TypeOffLineLocation) {
				activity.city = activity.emptyIfNull(location.getProvince())
						+ activity.emptyIfNull(location.getCity())
						+ activity.emptyIfNull(location.getDistrict());
			} else {
				ShowUtil.showToast(context, "请求位置信息失败");
			}
		}
	}
}
