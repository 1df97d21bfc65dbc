/*
 * Sends a private custom request with a gift to another user and routes the outcome. getResponse
 * builds the form from the PubPersonalTailor's fields and chooses which parts to include by
 * wishType. onResult re-enables submit and hides the dialog. It then opens the success screen,
 * opens the insufficient-balance screen or shows a failure toast. price is not sent to the server;
 * it is only passed on to those screens.
 */
package com.telnevo.candybean.activity;

import android.content.Intent;

import com.telnevo.candybean.InernationalApp;
import com.telnevo.candybean.activity.mesactivity.AccountNotEnoughActivity;
import com.telnevo.candybean.activity.mesactivity.TailorHintActivity;
import com.telnevo.candybean.base.DataCallback;
import com.telnevo.candybean.item.AddBackEntity;
import com.telnevo.candybean.item.BackItem;
import com.telnevo.candybean.util.HttpNetRequest;
import com.telnevo.candybean.util.ShowUtil;

import java.util.HashMap;
import java.util.Map;

class GiftSendCallback implements DataCallback<AddBackEntity> {
	final PubPersonalTailor tailor;
	private final String giftId;
	private final int  price;

	GiftSendCallback(PubPersonalTailor tailor, String giftId, int price) {
		this.tailor = tailor;
		this.giftId = giftId;
		this.price = price;
	}

	@Override
	public String getResponse() {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("myId",
				InernationalApp.getInstance().getUserId());
		params.put("userId", tailor.objId);

		// Wish type 3 leaves out duration and dream, and type 2 leaves out performance. So type 3
		// sends only performance, type 2 sends only duration and dream, and any other type sends
		// all three.
		if (tailor.wishType != 3) {
			params.put("privateCustom.duration", tailor.duration);
		}

		if (tailor.wishType != 3) {
			params.put("privateCustom.dream", tailor.dreamText);
		}

		if (tailor.wishType != 2) {
			params.put("privateCustom.performance", tailor.expressionText);
		}

		params.put("privateCustom.customType", tailor.wishType);
		params.put("giftId", giftId);
		return new HttpNetRequest(tailor.context).connectVerify(
				"http://203.0.113.10/friends//android/custom!launch.do", params);
	}

	@Override
	public void onResult(AddBackEntity data) {
		tailor.submitButton.setEnabled(true);
		tailor.hideDialog();
		if(data!=null){
			BackItem item=data.getData();
			if(item!=null){
				int result = item.getResult();

				// A positive result means success; the tailor activity is finished, so going back
				// does not return to the form.
				if (result > 0) {
					ShowUtil.showToast(tailor, "发送成功");
					// 带参数,返回到订制成功界面
					Intent intent = new Intent();
					intent.putExtra("gift_price", price);
					intent.putExtra("objid", tailor.objId);
					intent.setClass(tailor, TailorHintActivity.class);
					tailor.startActivity(intent);
					tailor.finish();
				} else if (result == 0) {
					Intent intent = new Intent();
					intent.setClass(tailor, AccountNotEnoughActivity.class);
					intent.putExtra("left_money", item.getTotalprice());
					intent.putExtra("gift_cost", price);
					tailor.startActivity(intent);
				}else{
					ShowUtil.showToast(tailor, "发送失败");
				}
			}else{
				ShowUtil.showToast(tailor, "发送失败");
			}
		}
		
	}
}
