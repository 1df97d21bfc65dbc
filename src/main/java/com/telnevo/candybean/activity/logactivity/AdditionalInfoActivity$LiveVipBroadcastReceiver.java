package com.telnevo.candybean.activity.logactivity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.baidu.location.BDLocation;

/**
 * Stores province, city and district joined without separators as the activity's location. For
 * example "广东省", "深圳市" and "南山区" give "广东省深圳市南山区".
 */
public class AdditionalInfoActivity$LiveVipBroadcastReceiver extends
		BroadcastReceiver {
	
	final AdditionalInfoActivity activity;
	
	public AdditionalInfoActivity$LiveVipBroadcastReceiver(AdditionalInfoActivity activity) {
		this.activity = activity;
	}

		@Override
		public void onReceive(Context context, Intent intent) {
			Log.e("livevip", "定位数据返回");
			BDLocation loc = (BDLocation) intent.getParcelableExtra("result");
			// 定位是否成功
			if (loc != null
					&& (loc.getLocType() == BDLocation.TypeNetWorkLocation
							|| loc.getLocType() == BDLocation.TypeGpsLocation || loc
								.getLocType() == BDLocation.TypeOffLineLocation)) {
				activity.location = (loc.getProvince() + loc.getCity() + loc
						.getDistrict());
			}
		}
	}
