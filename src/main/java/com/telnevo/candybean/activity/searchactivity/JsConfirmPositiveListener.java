/*
 * Handles the OK button of the JavaScript confirm dialog by confirming the captured result, so the
 * page's confirm() returns true.
 */
package com.telnevo.candybean.activity.searchactivity;

import android.content.DialogInterface;
import android.webkit.JsResult;

class JsConfirmPositiveListener implements DialogInterface.OnClickListener {
	final ShopChromeClient client;
	private final JsResult result;

	JsConfirmPositiveListener(ShopChromeClient client, JsResult result) {
		this.client = client;
		this.result = result;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		result.confirm();
	}
}
