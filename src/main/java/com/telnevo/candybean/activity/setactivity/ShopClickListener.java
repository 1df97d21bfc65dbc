/*
 * Click handler on AccountsActivity that opens ShopActivity, using the activity's act field as the
 * Intent context; no extras are passed.
 */
package com.telnevo.candybean.activity.setactivity;

import android.content.Intent;
import android.view.View;

import com.telnevo.candybean.activity.searchactivity.ShopActivity;

class ShopClickListener implements View.OnClickListener {
	
	final AccountsActivity activity;
	/**
	 * Constructor for ShopClickListener.
	 */
	ShopClickListener(AccountsActivity activity) {
		super();
		this.activity = activity;
	}
	/* (non-Javadoc)
	 * @see android.view.View.OnClickListener#onClick(android.view.View)
	 */
	@Override
	public void onClick(View v) {
		Intent intent1 = new Intent(activity.act, ShopActivity.class);
		activity.startActivity(intent1);
	}

}
