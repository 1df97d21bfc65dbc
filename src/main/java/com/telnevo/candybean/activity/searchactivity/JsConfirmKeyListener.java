/*
 * Consumes every key event on the JavaScript confirm dialog by returning true, so back and other
 * keys never dismiss it.
 */
package com.telnevo.candybean.activity.searchactivity;

import android.content.DialogInterface;
import android.view.KeyEvent;

class JsConfirmKeyListener implements DialogInterface.OnKeyListener {
	final ShopChromeClient client;

	JsConfirmKeyListener(ShopChromeClient client) {
		this.client = client;
	}

	@Override
	public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
		return true;
	}
}
