/*
 * Handles a location fix for LiveVipFragment. A GPS, offline or network fix sets the search
 * keyword to province, city and district. A failure type asks the fragment to check location. The
 * search then runs if the fragment is visible to the user.
 */
package com.telnevo.candybean.activity.nearactivity;

import android.util.Log;

import com.baidu.location.BDLocation;
import com.telnevo.candybean.constents.LocationHolder;

class VipLocationListener implements
		com.telnevo.candybean.service.LocationCallback {

	final LiveVipFragment fragment;

	VipLocationListener(LiveVipFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onLocation(BDLocation location) {
		Log.e("livevip", "定位数据返回");
		if (location.getLocType() == BDLocation.TypeGpsLocation // GPS定位结果
				|| location.getLocType() == BDLocation.TypeOffLineLocation // 离线定位结果
				|| location.getLocType() == BDLocation.TypeNetWorkLocation// 网络定位结果
		) {
			fragment.keyword = location.getProvince() + location.getCity()
					+ location.getDistrict();
		} else if (location.getLocType() == BDLocation.TypeServerError // 服务端网络定位失败
				|| location.getLocType() == BDLocation.TypeNetWorkException// 网络连接失败
				|| location.getLocType() == BDLocation.TypeCriteriaException
				// 无法获取有效定位依据
		) {
			fragment.checkLocation();
		}
		// Coordinates default to 0 while still unset, so the search below sends 0 rather than
		// null.
		if (LocationHolder.longitude == null || LocationHolder.latitude == null) {
			LocationHolder.longitude = "0";
			LocationHolder.latitude = "0";
		}
		if (fragment.getUserVisibleHint()) {
			fragment.requestSearch();
		}
	}

}
