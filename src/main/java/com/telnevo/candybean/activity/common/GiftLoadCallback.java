/*
 * Fetches the gift list for GiftActivity by posting its classify value. On reply it stores the
 * gifts and gift types on the activity and shows them.
 */
package com.telnevo.candybean.activity.common;

import com.telnevo.candybean.base.DataCallback;
import com.telnevo.candybean.entity.GiftEntity;
import com.telnevo.candybean.util.HttpNetRequest;

import java.util.HashMap;
import java.util.Map;

class GiftLoadCallback implements DataCallback<GiftEntity>{

	final GiftActivity activity;
	
	GiftLoadCallback(GiftActivity giftActivity) {
		activity=giftActivity;
	}

	@Override
	public void onResult(GiftEntity result) {
		// A null reply or null data leaves the grid empty and builds no type icons.
		if (result != null) {
			activity.giftData = result.getData();
			if (activity.giftData != null) {
				activity.gifts = activity.giftData.getGift();
				// Items are added before showGiftTypes, so its first-type filter runs over the
				// loaded gifts.
				activity.giftAdapter.addItems(activity.gifts);
				activity.giftTypes = activity.giftData.getGiftType();
				activity.showGiftTypes();
			}
		}
	}

	@Override
	public String getResponse() {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("classify", activity.classify);
		return new HttpNetRequest(activity.context).connect("http://203.0.113.10/"+ "friends//android/gift!custgift.do",
				params);
	}}
