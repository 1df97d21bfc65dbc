/*
 * Changes one of the user's two profile gifts and updates UserPersonalInformationActivity to
 * match. The constructor fixes the gift kind, image path, price and id. getResponse sends the id
 * as appointGiftId when the kind is 100, or as customGiftId when it is 101; the other key carries
 * null. On a positive result, onResult shows the new image and price in the matching slot and
 * saves a preference flag.
 */
package com.telnevo.candybean.activity.setactivity;

import android.content.SharedPreferences;

import com.telnevo.candybean.InernationalApp;
import com.telnevo.candybean.base.DataCallback;
import com.telnevo.candybean.item.AddBackEntity;
import com.telnevo.candybean.item.BackItem;
import com.telnevo.candybean.util.HttpNetRequest;
import com.telnevo.candybean.util.ShowUtil;

import java.util.HashMap;
import java.util.Map;

class GiftUpdateCallback implements DataCallback<AddBackEntity> {

	final UserPersonalInformationActivity activity;
	// 100: wished (appointed) gift, 101: custom gift
	private final int giftKind;
	private final String giftImage;
	private final int giftPrice;
	private final String giftId;

	/**
	 * Constructor for GiftUpdateCallback.
	 */
	GiftUpdateCallback(UserPersonalInformationActivity activity, int giftKind,
			String giftImage, int giftPrice, String giftId) {
		super();
		this.activity = activity;
		this.giftKind = giftKind;
		this.giftImage = giftImage;
		this.giftPrice = giftPrice;
		this.giftId = giftId;
	}

	/* (non-Javadoc)
	 * @see com.telnevo.candybean.base.DataCallback#onResult(java.lang.Object)
	 */
	@Override
	public void onResult(AddBackEntity result) {
		if (result != null) {
			BackItem backData = result.getData();
			if (backData != null) {
				if (backData.getResult() > 0) {
					ShowUtil.showToast(activity, "修改礼物成功");
					SharedPreferences prefs = InernationalApp.getInstance()
							.getUserPrefs();
					SharedPreferences.Editor editor = prefs.edit();

					// Only 100 selects the first slot; every other kind, including 101, updates
					// the custom slot. getResponse sends null for both ids when the kind is
					// neither 100 nor 101.
					if (giftKind == 100) {
						activity.imageLoader.displayImage("http://www.sweetshop.example/"
								+ giftImage, activity.giftIconOne);
						// The price is shown as the integer followed by the candy unit, so 50
						// becomes "50糖果".
						activity.appointmentGiftPriceText.setText(giftPrice
								+ "糖果");
						editor.putInt("wishGift", 1);
					} else {

						activity.imageLoader.displayImage("http://www.sweetshop.example/"
								+ giftImage, activity.giftIconTwo);
						activity.customGiftPriceText
								.setText(giftPrice
										+ "糖果");
						editor.putInt("customGift", 1);
					}
					// commit writes synchronously and is reached only on success, so a failed
					// update leaves both preference flags unchanged.
					editor.commit();
				} else {
					ShowUtil.showToast(activity, "修改礼物失败");
				}
			}
		}
	}

	/* (non-Javadoc)
	 * @see com.telnevo.candybean.base.DataCallback#getResponse()
	 */
	@Override
	public String getResponse() {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("userId", InernationalApp.getInstance().getUserId());
		params.put("appointGiftId", giftKind == 100?giftId:null);
		params.put("customGiftId", giftKind == 101?giftId:null);
		return new HttpNetRequest().connectVerify("http://203.0.113.10/friends//android/gift!custom.do", params);
	}

}
