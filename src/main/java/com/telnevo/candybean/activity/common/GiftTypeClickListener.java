/*
 * Filters the gift grid to one type and highlights the tapped type icon.
 */
package com.telnevo.candybean.activity.common;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;

import com.telnevo.candybean.R;
import com.telnevo.candybean.item.GiftType;

class GiftTypeClickListener implements OnClickListener {
	final GiftActivity activity;
	private final GiftType giftType;
	private final ImageView typeView;

	GiftTypeClickListener(GiftActivity giftActivity, GiftType giftType,ImageView imageView) {
		activity=giftActivity;
		this.giftType=giftType;
		typeView=imageView;
	}

	@Override
	public void onClick(View v) {
		activity.giftAdapter.getGiftFilter().filter(giftType.getId());
		// Every child of typeContainer, separators included, is reset to white, so only the tapped
		// icon ends up gray; showGiftTypes gives the first icon the same gray at load.
		for (int i = 0; i < activity.typeContainer.getChildCount(); i++) {
			activity.typeContainer.getChildAt(i).setBackgroundResource(R.color.white);
		}
		typeView.setBackgroundResource(R.color.gray);
	}
}
