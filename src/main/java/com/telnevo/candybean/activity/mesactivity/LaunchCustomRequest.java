/*
 * Sends a private custom request to another user from PersonalTailorDetailActivity and follows up
 * on the server's result. getResponse builds the parameters from the activity's mode and input
 * values plus the chosen gift id. onResult re-enables submit, hides the dialog, then opens
 * TailorHintActivity and finishes on success, opens AccountNotEnoughActivity when the balance is
 * short, or shows a failure toast.
 */
package com.telnevo.candybean.activity.mesactivity;

import android.content.Intent;

import com.telnevo.candybean.InernationalApp;
import com.telnevo.candybean.base.DataCallback;
import com.telnevo.candybean.item.AddBackEntity;
import com.telnevo.candybean.item.BackItem;
import com.telnevo.candybean.util.HttpNetRequest;
import com.telnevo.candybean.util.ShowUtil;

import java.util.HashMap;
import java.util.Map;

class LaunchCustomRequest implements DataCallback<AddBackEntity> {
	private final String giftId;
	private final int price;
	final PersonalTailorDetailActivity activity;

	LaunchCustomRequest(final PersonalTailorDetailActivity activity, String giftId, int price) {
		this.activity = activity;
		this.giftId = giftId;
		this.price = price;
	}

	@Override
	public String getResponse() {
		String url = "http://203.0.113.10/friends//android/custom!launch.do";
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("myId", InernationalApp.getInstance().getUserId());
		params.put("userId", this.activity.objId);
		// The mode decides which fields are sent: mode 3 omits duration and dream, mode 2 omits
		// performance, and any other mode, e.g. 1, sends all three.
		if (this.activity.mode != 3) {
			params.put("privateCustom.duration", this.activity.durationValue);
		}
		if (this.activity.mode != 3) {
			params.put("privateCustom.dream", this.activity.dreamText);
		}
		if (this.activity.mode != 2) {
			params.put("privateCustom.performance", this.activity.performText);
		}
		params.put("privateCustom.customType", this.activity.mode);
		params.put("giftId", this.giftId);

		HttpNetRequest request = new HttpNetRequest(this.activity.context);
		return request.connectVerify(url, params);
	}

	@Override
	public void onResult(AddBackEntity entity) {
		// Submit is re-enabled first, so every outcome, including a null reply, lets the user try
		// again.
		this.activity.submitButton.setEnabled(true);
		this.activity.hideDialog();
		if (entity != null) {
			BackItem data = entity.getData();
			if (data != null) {
				int resultStatus = data.getResult();
				if (resultStatus > 0) {
					ShowUtil.showToast(this.activity, "发送成功");
					Intent intent = new Intent();
					// price is the value handed to the constructor, not re-read from the activity;
					// it goes to both the hint screen and the top-up screen.
					intent.putExtra("gift_price", this.price);
					intent.putExtra("objid", this.activity.objId);
					intent.setClass(this.activity, TailorHintActivity.class);
					this.activity.startActivity(intent);
					this.activity.finish();
				} else if (resultStatus == 0) {
					Intent intent = new Intent();
					intent.setClass(this.activity, AccountNotEnoughActivity.class);
					intent.putExtra("left_money", data.getTotalprice());
					intent.putExtra("gift_cost", this.price);
					this.activity.startActivity(intent);
				} else {
					ShowUtil.showToast(this.activity, "发送失败");
				}
			} else {
				ShowUtil.showToast(this.activity, "发送失败");
			}
		}
	}
}
