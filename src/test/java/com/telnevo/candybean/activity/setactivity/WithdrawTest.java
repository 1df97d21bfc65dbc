/*
 * Walks the withdrawal flow from the accounts screen: the amount screen checks the figure against
 * the user's points and a minimum, the info form takes Alipay or bank payee details, and a
 * confirmed submit files a request on the backend. setUp seeds 500 points in the store and waits
 * until the amount screen shows them, since the balance arrives asynchronously. Tests then read
 * the store's point total and withdrawal requests to see what the server did.
 */
package com.telnevo.candybean.activity.setactivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import backend.BackendServer;
import backend.Store;

import com.telnevo.candybean.AppTestSupport;
import com.telnevo.candybean.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WithdrawTest {
	private BackendServer backend;
	private Store.User user;
	private WithDrawSelectActivity select;

	@Before
	public void setUp() throws Exception {
		backend = AppTestSupport.startBackend();
		user = MeTabSupport.logIn(backend);
		// Seeds points on the server before the screens open, so the balance they load is 500.
		backend.store().integral.put(user.id, 500);
		AccountsActivity accounts = MeTabSupport.open(MeTabSupport.meTab(), R.id.setting_accounts,
				AccountsActivity.class);
		select = MeTabSupport.open(accounts, R.id.accounts_withdraw, WithDrawSelectActivity.class);
		TextView points = (TextView) select.findViewById(R.id.balance_value_textView);
		AppTestSupport.waitFor(() -> points.getText().toString().equals("500积分"));
	}

	@After
	public void tearDown() {
		backend.stop();
	}

	/**
	 * Types an amount and taps on; a valid amount starts the info form, an invalid one only shows
	 * a toast.
	 */
	private void next(String points) {
		((EditText) select.findViewById(R.id.withdraw_amount_edittext)).setText(points);
		select.findViewById(R.id.tv_order_withdraw).performClick();
	}

	private static void set(WithDrawInfoActivity form, int id, String text) {
		((EditText) form.findViewById(id)).setText(text);
	}

	private static String get(WithDrawInfoActivity form, int id) {
		return ((TextView) form.findViewById(id)).getText().toString();
	}

	/**
	 * Submitting first shows a confirm dialog; the request is sent only after its positive button,
	 * and idling lets the click's work run.
	 */
	private static void confirm(WithDrawInfoActivity form) {
		form.findViewById(R.id.tv_submmit).performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void withdrawByAlipayIsAppliedAndTheFormIsPrefilledNextTime() throws Exception {
		next("300");
		WithDrawInfoActivity form = MeTabSupport.follow(select, WithDrawInfoActivity.class);
		AppTestSupport.waitFor(() -> form.findViewById(R.id.tv_submmit).isEnabled());
		// No way was chosen, so the Alipay section is the one shown.
		assertEquals(View.VISIBLE, form.findViewById(R.id.withdraw_ali_data).getVisibility());
		set(form, R.id.edit, "张三");
		set(form, R.id.alipay_account_name, "zhangsan@pay.example");
		confirm(form);
		AppTestSupport.waitFor(form::isFinishing);
		assertEquals("申请提现成功", ShadowToast.getTextOfLatestToast());
		// 500 points minus the 300 withdrawn leaves 200.
		assertEquals(200, backend.store().integral(user.id));
		Store.WithdrawalRequest request = backend.store().withdrawalRequests.get(0);
		assertEquals(1, request.way);
		assertEquals(300, request.integral);
		assertEquals("张三", request.payee.username);
		assertEquals("zhangsan@pay.example", request.payee.cardNumber);

		// 200 is both the minimum and exactly the remaining balance, so it passes both checks; the
		// new form is filled from the payee of the last request.
		next("200");
		WithDrawInfoActivity again = MeTabSupport.follow(select, WithDrawInfoActivity.class);
		AppTestSupport.waitFor(() -> again.findViewById(R.id.tv_submmit).isEnabled());
		assertEquals("张三", get(again, R.id.edit));
		assertEquals("zhangsan@pay.example", get(again, R.id.alipay_account_name));
	}

	@Test
	public void amountIsCheckedAgainstTheTotalAndTheMinimum() {
		// 501 is one over the 500 total, 199 one under the minimum of 200, and an empty field asks
		// for an amount.
		next("501");
		assertEquals("提现积分不能大于积分总数", ShadowToast.getTextOfLatestToast());
		next("199");
		assertEquals("提现积分不能小于200", ShadowToast.getTextOfLatestToast());
		next("");
		assertEquals("请输入提现积分", ShadowToast.getTextOfLatestToast());
		// None of the refused amounts started the info form.
		assertNull(shadowOf(select).getNextStartedActivity());
	}

	@Test
	public void bankWithdrawWithoutEnoughPointsIsRefused() throws Exception {
		((RadioButton) select.findViewById(R.id.withdraw_way_bank)).setChecked(true);
		next("400");
		WithDrawInfoActivity form = MeTabSupport.follow(select, WithDrawInfoActivity.class);
		AppTestSupport.waitFor(() -> form.findViewById(R.id.tv_submmit).isEnabled());
		assertEquals(View.VISIBLE, form.findViewById(R.id.withdraw_bank_data).getVisibility());
		// Submitting with empty bank fields is stopped locally with a toast, before any confirm
		// dialog.
		form.findViewById(R.id.tv_submmit).performClick();
		assertEquals("请完善信息", ShadowToast.getTextOfLatestToast());

		set(form, R.id.alipay_account_number, "示例银行");
		set(form, R.id.alipay_bank_name, "张三");
		set(form, R.id.alipay_phone_number, "6222000011112222");
		set(form, R.id.alipay_id_number, user.mobile);
		// The balance drops on the server after the amount screen accepted 400 against 500, so
		// only the server can refuse the request.
		backend.store().integral.put(user.id, 100);
		confirm(form);
		AppTestSupport.waitFor(() -> "申请提现失败，账户余额不足".equals(ShadowToast.getTextOfLatestToast()));
		assertTrue(backend.store().withdrawalRequests.isEmpty());
		// A refused request leaves no record and the balance untouched.
		assertEquals(100, backend.store().integral(user.id));
	}
}
