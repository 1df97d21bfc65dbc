/*
 * Positive-button handler for the withdraw confirmation dialog built by WithdrawSubmitListener. It
 * dismisses the dialog, then reaches WithDrawInfoActivity through parent.parent and calls
 * submitWithdraw.
 */
package com.telnevo.candybean.activity.setactivity;

import android.content.DialogInterface;

class SubmitConfirmListener implements DialogInterface.OnClickListener {
	final WithdrawSubmitListener parent;

	/**
	 * Constructor for SubmitConfirmListener.
	 */
	SubmitConfirmListener(WithdrawSubmitListener parent) {
		this.parent = parent;
	}

	/* (non-Javadoc)
	 * @see android.content.DialogInterface.OnClickListener#onClick(android.content.DialogInterface, int)
	 */
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		parent.parent.submitWithdraw();	
	}

}
