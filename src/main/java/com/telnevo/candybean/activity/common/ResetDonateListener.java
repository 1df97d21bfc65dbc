/*
 * Switches DonateActivity back to the coin option: payByGift 1 makes GiftSendCallback post the
 * fixed price 2, and the borders swap to mark coin as selected.
 */
package com.telnevo.candybean.activity.common;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;

import com.telnevo.candybean.R;

class ResetDonateListener implements OnClickListener {
	final DonateActivity activity;

	ResetDonateListener(DonateActivity donateActivity) {
		activity=donateActivity;
	}

	@Override
	public void onClick(View v) {
		activity.payByGift=1;
		activity.coinOptionLayout.setBackgroundResource(R.drawable.yellow_boarder_selected);
		activity.giftOptionLayout.setBackgroundResource(R.drawable.normal_boarder);
		activity.giftImage=(ImageView)activity.findViewById(R.id.gift_type_image);
	}
}
