/*
 * Keeps ShopActivity's WebView navigation inside the view and ties the waiting dialog to page
 * loads. The dialog shows when a page starts and hides when it finishes or fails, and a failure
 * also shows a toast.
 */
package com.telnevo.candybean.activity.searchactivity;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.telnevo.candybean.util.ShowUtil;

class ShopWebViewClient extends WebViewClient {
    final ShopActivity activity;

    ShopWebViewClient(ShopActivity activity) {
        this.activity=activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Loading the URL here and returning true keeps every link inside this WebView instead of
        // handing it to another app.
        view.loadUrl(url);
        return true;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        activity.showWaiting();
        super.onPageStarted(view, url, favicon);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        activity.hideDialog();
        super.onPageFinished(view, url);
    }

    @Override
    public void onLoadResource(WebView view, String url) {
        super.onLoadResource(view, url);
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        ShowUtil.showToast(activity.context, "系统繁忙，请稍等一丢丢重试");
        activity.hideDialog();
        super.onReceivedError(view, errorCode, description, failingUrl);
    }
}
