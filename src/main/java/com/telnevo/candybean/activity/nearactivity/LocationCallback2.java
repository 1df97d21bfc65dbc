/*
 * Handles one location result for the square fragment. A network, GPS or offline fix sets the
 * fragment's area name to the province, city and district joined without separators. A server,
 * network or criteria error calls checkLocation instead. If either coordinate in LocationHolder is
 * null, both are set to "0", and the square list is requested only while the fragment is visible
 * to the user.
 */
package com.telnevo.candybean.activity.nearactivity;

import com.baidu.location.BDLocation;
import com.telnevo.candybean.constents.LocationHolder;
import com.telnevo.candybean.service.LocationCallback;

class LocationCallback2 implements LocationCallback {

	final TailorSquareFragment fragment;

	LocationCallback2(TailorSquareFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onLocation(BDLocation bdLocation) {
		if (bdLocation.getLocType() == BDLocation.TypeNetWorkLocation || bdLocation.getLocType() == BDLocation.TypeGpsLocation
				|| bdLocation.getLocType() == BDLocation.TypeOffLineLocation){
			fragment.areaName = bdLocation.getProvince() + bdLocation.getCity() + bdLocation.getDistrict();
		} else if (bdLocation.getLocType() == BDLocation.TypeServerError || bdLocation.getLocType() == BDLocation.TypeNetWorkException
				|| bdLocation.getLocType() == BDLocation.TypeCriteriaException){
			fragment.checkLocation();
		}
		if (LocationHolder.latitude == null || LocationHolder.longitude == null){
			LocationHolder.latitude = "0";
			LocationHolder.longitude = "0";
		}
		if (fragment.getUserVisibleHint()) {
			fragment.requestSquares();
		}
	}
}
