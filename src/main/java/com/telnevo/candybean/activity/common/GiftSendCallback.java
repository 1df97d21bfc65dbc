/*
 * Sends the donation from DonateActivity and acts on the server's result code. The posted price is
 * a fixed 2 in coin mode (payByGift 1), or the picked gift's price otherwise.
 */
package com.telnevo.candybean.activity.common;

import android.content.Intent;

import com.telnevo.candybean.InernationalApp;
import com.telnevo.candybean.activity.mesactivity.AccountNotEnoughActivity;
import com.telnevo.candybean.base.DataCallback;
import com.telnevo.candybean.chat.ChatActivity;
import com.telnevo.candybean.item.AddBackEntity;
import com.telnevo.candybean.util.HttpNetRequest;
import com.telnevo.candybean.util.ShowUtil;

import java.util.HashMap;
import java.util.Map;

class GiftSendCallback implements DataCallback<AddBackEntity> {
	final DonateActivity activity;

	GiftSendCallback(DonateActivity donateActivity) {
		activity=donateActivity;
	}

	@Override
	public void onResult(AddBackEntity result) {
		// Runs first, so the waiting dialog from sendGift closes on every reply, including a null
		// one.
		activity.hideDialog();
		if (result != null) {
			if (result.getData() != null) {
				// A positive result means success: the chat with the target user opens and this
				// screen closes.
				if (result.getData().getResult() > 0) {
					ShowUtil.showToast(activity.context, "赠送成功");
					Intent intent = new Intent(activity.context,
							ChatActivity.class);
					intent.putExtra("userId", activity.targetId);
					activity.startActivity(intent);
					activity.finish();
					return;
				} else if (result.getData().getResult() == 0) {
					Intent intent = new Intent();
					intent.setClass(activity.context, AccountNotEnoughActivity.class);
					intent.putExtra("left_money", result.getData()
							.getTotalprice());
					intent.putExtra("gift_cost",activity.payByGift==1?2: activity.price);
					activity.startActivity(intent);
				} else if(result.getData().getResult()==-1){
					ShowUtil.showToast(activity.context, "该用户被限制，不能互动");
					activity.finish();
					return;
				}
			}
			// Reached for null data, for result 0 and for negative results other than -1; a null
			// reply skips it and keeps the screen open.
			ShowUtil.showToast(activity.context, "赠送失败");
			activity.finish();
		}
	}

	@Override
	public String getResponse() {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("myId", InernationalApp.getInstance().getUserId());
		params.put("userId", activity.targetId);
		if(activity.payByGift==1)
			params.put("price", 2);
		else
			params.put("price", activity.price);
		return new HttpNetRequest(activity.context)
				.connectVerify("http://203.0.113.10/"
						+ "friends//android/information!giveFree.do",
						params);
	}
}
