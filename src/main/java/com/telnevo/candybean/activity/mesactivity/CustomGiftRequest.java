/*
 * Loads the custom gift chosen by the other user and shows it in PersonalTailorDetailActivity.
 * getResponse posts the target user's objId through connect rather than connectVerify. onResult
 * either fills the price label, cover image, mediaId and mediaPrice from the gift, or, when no
 * gift is set, makes the video check unclickable and gives it a two-line placeholder label.
 */
package com.telnevo.candybean.activity.mesactivity;

import com.telnevo.candybean.base.DataCallback;
import com.telnevo.candybean.entity.WishGiftEntity;
import com.telnevo.candybean.item.Gift;
import com.telnevo.candybean.item.WishGiftItem;
import com.telnevo.candybean.util.HttpNetRequest;

import java.util.HashMap;
import java.util.Map;

class CustomGiftRequest implements DataCallback<WishGiftEntity> {
	final PersonalTailorDetailActivity activity;

	CustomGiftRequest(final PersonalTailorDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public String getResponse() {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("userId", this.activity.objId);
		String url = "http://203.0.113.10/friends//android/gift!setcustom.do";
		HttpNetRequest request = new HttpNetRequest(this.activity.context);
		return request.connect(url, params);
	}

	@Override
	public void onResult(WishGiftEntity entity) {
		this.activity.hideDialog();
		if (entity != null) {
			WishGiftItem data = entity.getData();
			if (data != null) {
				Gift gift = data.getCustomGift();
				if (gift != null) {
					this.activity.videoLabel.setText(gift.getPrice() + "糖果");
					// The image address is built by prepending a fixed host to the relative path
					// from getGiftImg.
					this.activity.imageLoader.displayImage("http://www.app-host.example/" + gift.getGiftImg(), this.activity.coverImage);
					// mediaId and mediaPrice are written only when a gift exists, so they keep
					// their earlier values when the reply has none.
					this.activity.mediaId = gift.getId();
					this.activity.mediaPrice = gift.getPrice();
				} else {
					this.activity.videoCheck.setClickable(false);
					this.activity.videoCheck.setText("对方\n暂未选择");
				}
			}
		}
	}
}
