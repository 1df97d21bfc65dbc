/*
 * Opens GiftActivity with type 2 for a result; request code 100 is the one
 * DonateActivity.onActivityResult checks to read the picked gift.
 */
package com.telnevo.candybean.activity.common;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

class GiftChooseListener implements OnClickListener {
	final DonateActivity activity;

	GiftChooseListener(DonateActivity donateActivity) {
		activity=donateActivity;
	}

	@Override
	public void onClick(View v) {
		Intent i=new Intent(activity, GiftActivity.class);
		i.putExtra("type", 2);
		activity.startActivityForResult(i, 100);
	}
}
