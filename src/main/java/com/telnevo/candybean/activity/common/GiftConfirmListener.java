/*
 * Returns the gift selected in GiftActivity's adapter to the calling screen, or keeps the screen
 * open with a toast when nothing is selected.
 */
package com.telnevo.candybean.activity.common;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.telnevo.candybean.util.ShowUtil;

class GiftConfirmListener implements OnClickListener {
	final GiftActivity activity;

	GiftConfirmListener(GiftActivity giftActivity) {
		activity=giftActivity;
	}

	@Override
	public void onClick(View v) {
		if (activity.giftAdapter.getSelectedGift() == null) {
			ShowUtil.showToast(activity, "请先选择礼物!");
		} else {
			Intent i = new Intent();
			// Callers read these extras in onActivityResult: "gprice" for the price, "gimgpath"
			// for the image, and "giftid" in PubNormalActivity.
			i.putExtra("giftid", activity.giftAdapter.getSelectedGift().getId());
			i.putExtra("gprice", activity.giftAdapter.getSelectedGift().getPrice());
			i.putExtra("gimgpath", activity.giftAdapter.getSelectedGift().getGiftImg());
			activity.setResult(Activity.RESULT_OK, i);
			activity.finish();
		}
	}
}
