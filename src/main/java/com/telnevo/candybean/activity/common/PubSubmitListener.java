/*
 * Checks the gift choice on PubNormalActivity's send button and starts submission. The selected
 * option's id and price are copied into giftId and giftPrice. With no id a toast is shown; in gift
 * mode NewAgreeDateActivity is opened for a contact first, and otherwise submit runs at once.
 */
package com.telnevo.candybean.activity.common;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.telnevo.candybean.activity.mesactivity.NewAgreeDateActivity;
import com.telnevo.candybean.util.ShowUtil;

class PubSubmitListener implements OnClickListener {
	final PubNormalActivity activity;

	PubSubmitListener(PubNormalActivity pubNormalActivity) {
		activity=pubNormalActivity;
	}

	@Override
	public void onClick(View v) {
		if (activity.presetOption.isSelected()) {
			activity.giftId=activity.presetGiftId;
			activity.giftPrice=activity.presetPrice;
		} else {
			activity.giftId=activity.chosenGiftId;
			activity.giftPrice=activity.chosenPrice;
		}
		if (activity.giftId==null) {
			ShowUtil.showToast(activity.context, "请选择礼物");
			return;
		}
		if (activity.tabGift.isSelected()) {
			Intent intent = new Intent();
			intent.setClass(activity, NewAgreeDateActivity.class);
			intent.putExtra("agree_date_isg", 2);
			activity.startActivityForResult(intent, 3);
		} else {
			activity.submit();
		}
	}
}
