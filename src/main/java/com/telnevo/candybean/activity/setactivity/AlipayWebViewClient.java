/*
 * Keeps payment navigation inside AlipayActivity's WebView and watches for the success page. Every
 * link loads in the same view. When a finished page's URL contains both "result=success" and
 * "phonePayCallback", the activity's pendingTask is posted to its handler to run 5000 ms later.
 */
package com.telnevo.candybean.activity.setactivity;

import android.util.Log;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class AlipayWebViewClient extends WebViewClient {
	final AlipayActivity activity;
	
	/**
	 * Constructor for AlipayWebViewClient.
	 */
	AlipayWebViewClient(AlipayActivity activity) {
		super();
		this.activity = activity;
	}
	/* (non-Javadoc)
	 * @see android.webkit.WebViewClient#shouldOverrideUrlLoading(android.webkit.WebView, java.lang.String)
	 */
	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		view.loadUrl(url);
		// Returning true tells the WebView that this client has already handled the load itself.
		return true;
	}

	/* (non-Javadoc)
	 * @see android.webkit.WebViewClient#onPageFinished(android.webkit.WebView, java.lang.String)
	 */
	@Override
	public void onPageFinished(WebView view, String url) {
		if (isPaymentSuccessUrl(url)) {
			activity.handler.postDelayed(activity.pendingTask, 5000L);
		}
		super.onPageFinished(view, url);
	}
	
	private boolean isPaymentSuccessUrl(String url) {
		Log.e("url:", "url:" + url);
		return url.contains("result=success") && url.contains("phonePayCallback");
	}

}
