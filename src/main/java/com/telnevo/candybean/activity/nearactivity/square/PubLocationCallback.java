/*
 * Receives a Baidu location fix for the publish screen. A network, GPS or offline fix stores
 * province, city and district as one string on the activity. Server, network or criteria errors
 * show a toast, and any other location type is ignored.
 */
package com.telnevo.candybean.activity.nearactivity.square;

import com.baidu.location.BDLocation;
import com.telnevo.candybean.constents.LocationHolder;
import com.telnevo.candybean.util.ShowUtil;

class PubLocationCallback implements
		com.telnevo.candybean.service.LocationCallback {

	final PersonalTailorPubNextActivity activity;

	PubLocationCallback(PersonalTailorPubNextActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onLocation(BDLocation location) {
		if (location.getLocType() == BDLocation.TypeNetWorkLocation || location.getLocType() == BDLocation.TypeGpsLocation
				|| location.getLocType() == BDLocation.TypeOffLineLocation) {
			// A null part is joined as the text null. PublishCallback removes those occurrences
			// before sending.
			activity.location = location.getProvince() + location.getCity()
					+ location.getDistrict();
		} else if (location.getLocType() == BDLocation.TypeServerError || location.getLocType() == BDLocation.TypeNetWorkException
				|| location.getLocType() == BDLocation.TypeCriteriaException) {
			ShowUtil.showLongToast(activity.context, "定位失败！");
		}

		// fall back to "0" when no coordinates are known yet
		if (LocationHolder.longitude == null || LocationHolder.latitude == null) {
			LocationHolder.longitude = "0";
			LocationHolder.latitude = "0";
		}
	}
}
