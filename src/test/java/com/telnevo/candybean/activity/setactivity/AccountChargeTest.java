/*
 * Drives the account charge screen in Robolectric against a local test backend and checks that
 * orders are created but never change the balance until they are paid. setUp starts the backend,
 * clears the recorded WeChat SDK requests, logs a user in, gives them a balance of 8 and opens the
 * charge screen from the Me tab. It then waits until the balance label shows that value. Every
 * test goes through pay(), which types an amount, taps submit and drains the main looper so that
 * dialogs, toasts and started activities are in place. Orders and balances are read directly from
 * the backend's store.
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
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import backend.BackendServer;
import backend.Store;

import com.telnevo.candybean.AppTestSupport;
import com.telnevo.candybean.InernationalApp;
import com.telnevo.candybean.R;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AccountChargeTest {
	private BackendServer backend;
	private Store.User user;
	private AccountCharge charge;

	@Before
	public void setUp() throws Exception {
		backend = AppTestSupport.startBackend();
		// WXAPIFactory.sent is static and outlives a single test, so without clearing it
		// sent.get(0) could return a request left over from an earlier test.
		WXAPIFactory.sent.clear();
		user = MeTabSupport.logIn(backend);
		// A single record of 8 gives the known starting balance that every test later compares
		// against, as "8.0糖果" on screen and as 8 in the store.
		backend.store().addAccountRecord(user.id, 8, "赠送");
		charge = MeTabSupport.open(MeTabSupport.meTab(), R.id.setting_charge, AccountCharge.class);
		TextView balance = (TextView) charge.findViewById(R.id.textView1);
		// Waiting for the label shows that the screen's balance load has finished, so no test acts
		// on a screen that is still loading.
		AppTestSupport.waitFor(() -> balance.getText().toString().equals("8.0糖果"));
	}

	@After
	public void tearDown() {
		backend.stop();
	}

	private void pay(String amount) {
		((EditText) charge.findViewById(R.id.account_charge_amount_input)).setText(amount);
		charge.findViewById(R.id.button1).performClick();
		// Idling the main looper runs work the click posted, such as a toast, dialog or activity
		// start, so the assertions that follow see the state after the click.
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void weChatOrderIsMadeAndSentButNeverPaid() throws Exception {
		pay("30");
		// Placing the order is asynchronous, so the test waits for the confirmation dialog instead
		// of reading it straight after the click.
		AppTestSupport.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("下单成功，确定跳转微信客户端完成支付?", shadowOf(dialog).getMessage().toString());
		// orders.get(0) relies on this click making the only order in this test's backend.
		Store.Order order = backend.store().orders.get(0);
		assertEquals("wx", order.way);
		assertEquals(30, order.amount, 0.001);
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// The payment request handed to the WeChat SDK carries the backend order id as its
		// prepayId, which links the SDK call to the stored order.
		assertEquals(order.id, ((PayReq) WXAPIFactory.sent.get(0)).prepayId);

		// Back on the charge screen later: the balance is what it was.
		AccountCharge again = Robolectric.buildActivity(AccountCharge.class).setup().get();
		TextView balance = (TextView) again.findViewById(R.id.textView1);
		AppTestSupport.waitFor(() -> balance.getText().toString().equals("8.0糖果"));
		// Nothing reports payment back, so the order stays unpaid and the balance stays at 8:
		// making and sending an order never credits the account.
		assertFalse(order.paid);
		assertEquals(8, user.balance, 0.001);
	}

	@Test
	public void amountMustBeAWholeNumberOfAtLeastOne() {
		pay("");
		assertEquals("请输入充值金额", ShadowToast.getTextOfLatestToast());
		// Each of "1.5", "0" and "." is refused with the same toast, while an empty field gets its
		// own message; the input is passed as the assertion message so a failure names it.
		for (String amount : new String[] { "1.5", "0", "." }) {
			pay(amount);
			assertEquals(amount, "充值金额必须是正整数", ShadowToast.getTextOfLatestToast());
		}
		// No order reaches the backend for any refused input.
		assertTrue(backend.store().orders.isEmpty());
	}

	@Test
	public void alipayPageIsOpenedThroughTheHostAndAnswersUnpaid() throws Exception {
		((RadioButton) charge.findViewById(R.id.radio1)).setChecked(true);
		pay("20");
		// This path starts another activity instead of showing a dialog and passes the amount as
		// the double extra "Money", here 20.0.
		Intent next = shadowOf(charge).getNextStartedActivity();
		assertEquals(20.0, next.getDoubleExtra("Money", 0), 0.001);
		AlipayActivity alipay = Robolectric.buildActivity(AlipayActivity.class, next).setup().get();
		WebView webView = (WebView) alipay.findViewById(R.id.webView);
		String url = shadowOf(webView).getLastLoadedUrl();
		// The WebView loads a page from the app's own host, not from the payment service directly.
		assertTrue(url, url.startsWith(InernationalApp.hostUrl + "/friends//front/alipay!pay.do?"));

		// What the page answers, as the WebView would load it.
		try (InputStream in = new URL(url.replace(" ", "%20")).openStream()) {
			String page = new String(in.readAllBytes(), StandardCharsets.UTF_8);
			assertTrue(page, page.contains("未支付"));
		}
		// The order made through this path is stored with way "ali".
		assertEquals("ali", backend.store().orders.get(0).way);
		// Reporting the host page as finished and then waiting 6 s, longer than the 5 s close
		// delay, shows that an unpaid page never closes the screen and never changes the balance.
		shadowOf(webView).getWebViewClient().onPageFinished(webView, url);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
		assertFalse(alipay.isFinishing());
		assertEquals(8, user.balance, 0.001);

		// Only the payment service's success page closes the screen, 5 s later.
		shadowOf(webView).getWebViewClient().onPageFinished(webView,
				"http://pay.example/phonePayCallback?result=success");
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
		assertTrue(alipay.isFinishing());
	}
}
