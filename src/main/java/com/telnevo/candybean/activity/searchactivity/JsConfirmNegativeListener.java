/*
 * Handles the cancel choice of the JavaScript confirm dialog by calling cancel on the captured
 * result, so the page's confirm() returns false.
 */
package com.telnevo.candybean.activity.searchactivity;

import android.content.DialogInterface;
import android.webkit.JsResult;

class JsConfirmNegativeListener implements DialogInterface.OnClickListener {
	final ShopChromeClient client;
	private final JsResult result;

	JsConfirmNegativeListener(ShopChromeClient client, JsResult result) {
		this.client = client;
		this.result = result;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		result.cancel();
	}
}
