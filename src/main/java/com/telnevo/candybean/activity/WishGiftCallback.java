/*
 * Loads the gift the target user set for custom requests and prepares the form. It shows the
 * gift's price in candies and its image, and stores its id and price as the pending gift. When no
 * gift is set, the gift option becomes unclickable and shows a notice.
 */
package com.telnevo.candybean.activity;

import com.telnevo.candybean.base.DataCallback;
import com.telnevo.candybean.entity.WishGiftEntity;
import com.telnevo.candybean.item.Gift;
import com.telnevo.candybean.item.WishGiftItem;
import com.telnevo.candybean.util.HttpNetRequest;

import java.util.HashMap;
import java.util.Map;

class WishGiftCallback implements DataCallback<WishGiftEntity> {
	final PubPersonalTailor tailor;

	WishGiftCallback(PubPersonalTailor tailor) {
		this.tailor = tailor;
	}

	@Override
	public String getResponse() {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("userId", tailor.objId);
		// This request uses the plain connect call rather than connectVerify.
		return new HttpNetRequest(tailor.context).connect(
				"http://203.0.113.10/friends//android/gift!setcustom.do", params);
	}

	@Override
	public void onResult(WishGiftEntity result) {

		tailor.hideDialog();
		// A null reply or data block leaves the form unchanged, apart from the hidden dialog.
		if (result != null) {
			WishGiftItem data = result.getData();
			if (data != null) {
				Gift custom_gift = data.getCustomGift();
				if (custom_gift != null) {
					tailor.tipText.setText(custom_gift.getPrice()
							+ "糖果");
					tailor.imageLoader.displayImage("http://www.media-host.example/"
							+ custom_gift.getGiftImg(), tailor.wishImage);
					// 设置待发送的礼物id和价格
					tailor.pendingGiftId = custom_gift.getId();
					tailor.pendingGiftPrice = custom_gift.getPrice();
				} else {
					tailor.wishGiftCheck.setClickable(false);
					tailor.wishGiftCheck.setText("对方\n暂未选择");
				}
			}
		}

	}
}
