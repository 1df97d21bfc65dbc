/*
 * Replaces WebView's JavaScript dialogs for a ShopActivity page. Alerts, prompts and before-unload
 * messages are shown as long toasts and confirmed at once, so the script continues without
 * waiting. confirm() gets a native dialog whose OK button, cancel button and dismissal each settle
 * the same JsResult through the JsConfirm listeners. Every method returns true to tell WebView the
 * dialog was handled.
 */
package com.telnevo.candybean.activity.searchactivity;

import android.app.AlertDialog;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.Toast;

class ShopChromeClient extends WebChromeClient {
	final ShopActivity activity;

	ShopChromeClient(ShopActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onJsAlert(WebView view, String url, String message,
							 JsResult result) {
		Toast.makeText(activity.getApplicationContext(), message,
				Toast.LENGTH_LONG).show();
		result.confirm();
		return true;
	}

	@Override
	public boolean onJsConfirm(WebView view, String url, String message,
							   final JsResult result) {
		AlertDialog.Builder b = new AlertDialog.Builder(view.getContext());
		// The cancel choice is the neutral button, not the negative one; it still routes to
		// result.cancel.
		b.setTitle("提示").setMessage(message)
				.setPositiveButton("确定", new JsConfirmPositiveListener(this, result))
				.setNeutralButton("取消", new JsConfirmNegativeListener(this, result));
		b.setOnCancelListener(new JsConfirmCancelListener(this, result));
		// The key listener swallows every key, so back cannot close the dialog and the result is
		// settled through a button.
		b.setOnKeyListener(new JsConfirmKeyListener(this));
		b.create().show();
		return true;
	}

	@Override
	public boolean onJsPrompt(WebView view, String url, String message,
							  String defaultValue, JsPromptResult result) {
		Toast.makeText(activity.getApplicationContext(), message,
				Toast.LENGTH_LONG).show();
		// 跟js交互
		// 默认调用结果
		result.confirm();
		// The prompt is confirmed without a value, so the page receives no user-entered text.
		return true;
	}

	@Override
	public boolean onJsBeforeUnload(WebView view, String url, String message,
									JsResult result) {
		// 跟js交互
		// 默认调用结果
		Toast.makeText(activity.getApplicationContext(), message,
				Toast.LENGTH_LONG).show();
		// Confirming a before-unload result lets the navigation go ahead without asking the user.
		result.confirm();
		return true;
	}
}
