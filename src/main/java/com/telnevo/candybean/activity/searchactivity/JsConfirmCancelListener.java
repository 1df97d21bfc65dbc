/*
 * Settles a pending JavaScript confirm when its dialog is dismissed without a button: cancelling
 * the JsResult makes the page's confirm() return false.
 */
package com.telnevo.candybean.activity.searchactivity;

import android.content.DialogInterface;
import android.webkit.JsResult;

class JsConfirmCancelListener implements DialogInterface.OnCancelListener {
	final ShopChromeClient client;
	private final JsResult result;

	JsConfirmCancelListener(ShopChromeClient client, JsResult result) {
		this.client = client;
		this.result = result;
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		result.cancel();
	}
}
