/*
 * Opens WithDrawSelectActivity from AccountsActivity and passes activity.totalPrice as the
 * "account" extra. That field is set by AccountsLoadCallback, so the extra carries the balance
 * from the last completed load.
 */
package com.telnevo.candybean.activity.setactivity;

import android.content.Intent;
import android.view.View;

class WithdrawClickListener implements View.OnClickListener {

	final AccountsActivity activity;

	/**
	 * Constructor for WithdrawClickListener.
	 */
	WithdrawClickListener(AccountsActivity activity) {
		super();
		this.activity = activity;		
	}

	/* (non-Javadoc)
	 * @see android.view.View.OnClickListener#onClick(android.view.View)
	 */
	@Override
	public void onClick(View v) {
		activity.startActivity(
				new Intent(activity.act, WithDrawSelectActivity.class)
				.putExtra("account", activity.totalPrice)
				);
	}

}
