/*
 * Opens a server-hosted Alipay payment page for the Money extra in a JavaScript-enabled WebView.
 * Before loading, it removes all cookies, deletes the WebView cache databases and folders, and
 * turns caching off. The page therefore starts with no saved session or cached content.
 * AlipayWebViewClient handles page callbacks, and the activity also holds a Handler and an
 * AlipayFinishTask runnable as fields.
 */
package com.telnevo.candybean.activity.setactivity;

import android.content.Context;
import android.os.Handler;
import android.util.Log;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.telnevo.candybean.InernationalApp;
import com.telnevo.candybean.R;
import com.telnevo.candybean.base.BaseActivity;
import com.telnevo.candybean.util.HttpNetRequest;
import com.telnevo.candybean.util.ShowUtil;

import java.io.File;

public class AlipayActivity extends BaseActivity {


    private WebView webView;
    private double money;
    private String title;
    private String body;
    Handler handler = new Handler();
    Runnable pendingTask = new AlipayFinishTask(this);

    @Override
    protected void initView() {
        clearCookies(this);
        clearWebCache();

        // Defaults to 0 when there is no Money extra; the double is concatenated into the query,
        // so 50 arrives as 50.0.
        money = getIntent().getDoubleExtra("Money",0);
        webView = (WebView) findViewById(R.id.webView);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.clearCache(true);
        webView.clearHistory();

        title = "蜜蜜乐充值";
        body = "account charge";
        // The query carries the amount, body text, user id and client=android, and the whole URL
        // passes through HttpNetRequest.hostUrl before loading.
        webView.loadUrl(HttpNetRequest.hostUrl("http://203.0.113.10/friends//front/alipay!pay.do?WIDseller_email=seller@mail.example&WIDtotal_fee=" + money+"&WIDbody="+body+"&WIDshow_url=www.shop.example&userId="+ InernationalApp.getInstance().getUserId()+"&client=android"));
        ShowUtil.showToast(context,"正在跳转支付界面…");
        webView.setWebViewClient(new AlipayWebViewClient(this));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_alipay;
    }

    private void clearCookies(Context context)
    {
        // createInstance runs before getInstance, which older WebView cookie handling needs.
        CookieSyncManager.createInstance(context);
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.removeAllCookie();
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void initData() {

    }

    /**
     * 清除WebView缓存
     */
    public void clearWebCache(){

        //清理Webview缓存数据库
        try {
            // Errors from deleteDatabase are caught, so cache cleanup cannot stop the payment page
            // from loading.
            deleteDatabase("webview.db");
            deleteDatabase("webviewCache.db");
        } catch (Exception e) {
            e.printStackTrace();
        }

        //WebView 缓存文件
        File appCacheDir = new File(getFilesDir().getAbsolutePath()+"/webcache");
        Log.e("Alipaywebview", "appCacheDir path="+appCacheDir.getAbsolutePath());

        File webviewCacheDir = new File(getCacheDir().getAbsolutePath()+"/webviewCache");
        Log.e("Alipaywebview", "webviewCacheDir path="+webviewCacheDir.getAbsolutePath());

        //删除webview 缓存目录
        if(webviewCacheDir.exists()){
            deleteRecursively(webviewCacheDir);
        }
        //删除webview 缓存 缓存目录
        if(appCacheDir.exists()){
            deleteRecursively(appCacheDir);
        }
    }

    public void deleteRecursively(File f) {
        Log.i("Alipaywebview", "delete file path=" + f.getAbsolutePath());

        // Files are deleted directly; directories are emptied depth-first and then deleted
        // themselves, so a missing path is only logged.
        if (f.exists()) {
            if (f.isFile()) {
                f.delete();
            } else if (f.isDirectory()) {
                File[] files = f.listFiles();
                for (int i = 0; i < files.length; i++) {
                    deleteRecursively(files[i]);
                }
            }
            // Runs for files as well, where the delete just above has already removed them.
            f.delete();
        } else {
            Log.e("Alipaywebview", "delete file no exists " + f.getAbsolutePath());
        }
    }
}
