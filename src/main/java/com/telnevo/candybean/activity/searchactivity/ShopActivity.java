/*
 * Shows the web shop in a WebView for the current user. initView reads "mobile" from the "user"
 * preferences and puts it into the shop URL as the username parameter, so it must run before
 * initData loads that URL. initData enables JavaScript and zoom, loads the URL through
 * HttpNetRequest.hostUrl and attaches the chrome and page clients.
 */
package com.telnevo.candybean.activity.searchactivity;

import android.content.SharedPreferences;
import android.webkit.WebView;

import com.telnevo.candybean.R;
import com.telnevo.candybean.base.BaseActivity;
import com.telnevo.candybean.util.HttpNetRequest;

public class ShopActivity extends BaseActivity {
    private WebView webView;
    private String shopUrl ;
    private SharedPreferences preferences;
    private String  mobile ;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_shop;
    }
    @Override
    protected void initView() {
    	webView=(WebView)findViewById(R.id.webView);
    	preferences =getSharedPreferences("user", MODE_PRIVATE);
    	// If no number is stored this is "", and the URL ends with "username=" and no value.
    	mobile = preferences.getString("mobile", "");
    	// The number is appended as-is, with no encoding.
    	shopUrl = "http://203.0.113.10:8080/shop/front/index.do?username="+mobile;
    	

	}
	@Override
	protected void setListener() {
		
	}

	@Override
	protected void initData() {
		webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
		webView.getSettings().setJavaScriptEnabled(true);//支持JavaScript
        webView.getSettings().setSupportZoom(true);//支持缩放功能
        webView.getSettings().setBuiltInZoomControls(false);//不显示内置缩放控件
        webView.loadUrl(HttpNetRequest.hostUrl(shopUrl));
        // Both clients receive this activity.
        webView.setWebChromeClient(new ShopChromeClient(this));
        webView.setWebViewClient(new ShopWebViewClient(this));
	}


}
