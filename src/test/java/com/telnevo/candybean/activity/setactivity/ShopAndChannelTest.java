/*
 * Checks the shop web page and the channel list reached from the Me tab, with a backend per test
 * and a logged-in user. The shop test reads the URL the WebView was told to load, fetches that
 * page itself because Robolectric's WebView loads nothing, and calls the chrome client directly to
 * play an alert and a confirm. The channel test checks the list size and the ACTION_VIEW intent a
 * row starts.
 */
package com.telnevo.candybean.activity.setactivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ListView;

import backend.BackendServer;
import backend.Store;

import com.telnevo.candybean.AppTestSupport;
import com.telnevo.candybean.InernationalApp;
import com.telnevo.candybean.R;
import com.telnevo.candybean.activity.ChannelActivity;
import com.telnevo.candybean.activity.searchactivity.ShopActivity;

import java.lang.reflect.Proxy;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ShopAndChannelTest {
	private BackendServer backend;
	private Store.User user;

	@Before
	public void setUp() throws Exception {
		backend = AppTestSupport.startBackend();
		user = MeTabSupport.logIn(backend);
	}

	@After
	public void tearDown() {
		backend.stop();
	}

	/** A page's pending dialog answer, as the WebView makes one (its constructor is not public API). */
	private static JsResult jsResult() throws Exception {
		// JsResult's constructor takes the nested ResultReceiver interface, so the class is loaded
		// by name and a dynamic proxy that returns null for every call serves as the receiver.
		Class<?> receiver = Class.forName("android.webkit.JsResult$ResultReceiver");
		Object noOp = Proxy.newProxyInstance(receiver.getClassLoader(), new Class<?>[] { receiver },
				(proxy, method, args) -> null);
		return (JsResult) JsResult.class.getConstructor(receiver).newInstance(noOp);
	}

	private static boolean confirmed(JsResult result) throws Exception {
		// getResult is read reflectively; it is true after confirm and false after cancel.
		return (Boolean) JsResult.class.getMethod("getResult").invoke(result);
	}

	@Test
	public void shopPageLoadsThroughTheHostAndShowsTheJsDialogs() throws Exception {
		AccountsActivity accounts = MeTabSupport.open(MeTabSupport.meTab(), R.id.setting_accounts,
				AccountsActivity.class);
		ShopActivity shop = MeTabSupport.open(accounts, R.id.clickable_text, ShopActivity.class);
		WebView webView = (WebView) shop.findViewById(R.id.webView);
		// The page URL is the host URL plus the shop path, with the user's mobile as username.
		assertEquals(InernationalApp.hostUrl + "/shop/front/index.do?username=" + user.mobile,
				shadowOf(webView).getLastLoadedUrl());
		// The record is added after the URL was set but before fetching, so the fetched HTML shows
		// the 12 candies credited.
		backend.store().addAccountRecord(user.id, 12, "充值");
		URLConnection page = new URL(shadowOf(webView).getLastLoadedUrl()).openConnection();
		String html = new String(page.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
		assertTrue(html.contains("<p>" + user.nickName + "</p><p>糖果: 12.0</p>"));
		WebChromeClient chrome = shadowOf(webView).getWebChromeClient();

		JsResult alert = jsResult();
		// onJsAlert returns true to mark the alert handled, shows its message as a toast and
		// confirms the result immediately.
		assertTrue(chrome.onJsAlert(webView, "", "兑换成功", alert));
		assertEquals("兑换成功", ShadowToast.getTextOfLatestToast());
		assertTrue(confirmed(alert));

		JsResult confirm = jsResult();
		assertTrue(chrome.onJsConfirm(webView, "", "确定兑换吗?", confirm));
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("确定兑换吗?", shadowOf(dialog).getMessage().toString());
		// The neutral button answers the confirm; idling lets the click be handled, and a false
		// result shows it cancels.
		dialog.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(confirmed(confirm));
	}

	@Test
	public void channelListsThisChannelsMarketsAndOpensOne() {
		ChannelActivity channel = MeTabSupport.open(MeTabSupport.meTab(), R.id.setting_channel,
				ChannelActivity.class);
		ListView markets = (ListView) channel.findViewById(R.id.lv_channel);
		// Three markets are listed; tapping position 1 must start an ACTION_VIEW intent carrying
		// that market's address.
		assertEquals(3, markets.getAdapter().getCount());
		markets.performItemClick(null, 1, 1);
		Intent view = shadowOf(channel).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals("http://zs.91.com/", view.getDataString());
	}
}
