/*
 * Forwards a grid tap to the adapter's selectItem, whose selection GiftConfirmListener later reads
 * back through getSelectedGift.
 */
package com.telnevo.candybean.activity.common;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

class GiftItemClickListener implements OnItemClickListener{
	final GiftActivity activity;

	GiftItemClickListener(GiftActivity giftActivity) {
		activity=giftActivity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		activity.giftAdapter.selectItem(position);
	}
}
