/*
 * Fetches the target user's preset wish gift and fills the preset option on the activity.
 * getResponse sends the target's id; onResult hides the dialog and then either shows the gift's
 * price and image and stores its id and price on the activity, or disables the option when none is
 * set.
 */
package com.telnevo.candybean.activity.common;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.telnevo.candybean.base.DataCallback;
import com.telnevo.candybean.entity.WishGiftEntity;
import com.telnevo.candybean.item.Gift;
import com.telnevo.candybean.item.WishGiftItem;
import com.telnevo.candybean.util.HttpNetRequest;

import java.util.HashMap;
import java.util.Map;

class WishGiftCallback implements DataCallback<WishGiftEntity> {
	
	final PubNormalActivity activity;
	
	WishGiftCallback(PubNormalActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public String getResponse() {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("userId", activity.targetId);
		
		return new HttpNetRequest(activity.context)
				.connect("http://203.0.113.10/friends//android/gift!setcustom.do", params);
	}
	
	@Override
	public void onResult(WishGiftEntity rs) {
		activity.hideDialog();
		if (rs != null) {
			WishGiftItem data = rs.getData();
			if (data != null) {
				Gift gift = data.getAppointmentGift();
				if (gift != null) {
					activity.presetOption.setClickable(true);
					activity.presetText.setText("心愿礼物(" + gift.getPrice()
							+ "糖果)");
					ImageLoader.getInstance().displayImage(
							"http://www.images.example/" + gift.getGiftImg(),
							activity.presetImage);
					activity.presetGiftId = gift.getId();
					activity.presetPrice = gift.getPrice();
				} else {
					// Without a gift the option becomes unclickable, and presetGiftId and
					// presetPrice keep whatever values they held before.
					activity.presetOption.setClickable(false);
					activity.presetText.setText("对方暂未设置");
				}
			}
		}
	}
	
}
