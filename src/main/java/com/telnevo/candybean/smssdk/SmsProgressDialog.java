/*
 * Builds a new spinner dialog, not yet shown, with a wait message; it stays open when the user
 * touches outside it, and the caller shows and dismisses it.
 */
package com.telnevo.candybean.smssdk;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;

/**
 * The wait dialog of the SMS pages while a code request is under way.
 */
public class SmsProgressDialog {

	public static Dialog createProgressDialog(Activity activity) {
		ProgressDialog dialog = new ProgressDialog(activity);
		dialog.setMessage("请稍候...");
		dialog.setCanceledOnTouchOutside(false);
		return dialog;
	}
}
