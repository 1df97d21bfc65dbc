/*
 * OK handler of the phone confirmation dialog: it closes that dialog, replaces the screen's
 * loading dialog and asks SMSSDK to send a verification code; the outcome arrives later through
 * SmsEventHandler.
 */
package com.telnevo.candybean.activity.logactivity;

import android.app.Dialog;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;

import cn.smssdk.SMSSDK;

class SendCodeClickListener implements OnClickListener {
	final PwdRetrieveFakeActivity screen;
	private final Dialog dialog;
	private final String countryCode;
	private final String phone;

	SendCodeClickListener(PwdRetrieveFakeActivity screen,
			Dialog dialog, String countryCode, String phone) {
		this.screen = screen;
		this.dialog = dialog;
		this.countryCode = countryCode;
		this.phone = phone;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
		// A loading dialog that is still showing is closed first, so two are not left stacked;
		// SmsEventRunnable dismisses the new one when the next event arrives.
		if (screen.loadingDialog != null
				&& screen.loadingDialog.isShowing()) {
			screen.loadingDialog.dismiss();
		}
		screen.loadingDialog = com.telnevo.candybean.smssdk.SmsProgressDialog
				.createProgressDialog(screen.activity);
		if (screen.loadingDialog != null) {
			screen.loadingDialog.show();
		}
		Log.e("verification phone ==>>", countryCode + "--" + phone);
		SMSSDK.getVerificationCode(countryCode, phone.trim());
	}
}
