/*
 * Drives the reward screen against a backend started fresh for each test, holding a logged-in
 * sender, a recipient and one 10-coin rose under a gift type added with 2. Each test opens
 * DonateActivity for the recipient and presses send through sendAndWait. It then checks both the
 * screen started next and the balances held in the backend store. The happy path goes through
 * GiftActivity first, and feeds the picker's result intent back with receiveResult, so that intent
 * is what carries the chosen gift into the reward screen.
 */
package com.telnevo.candybean.activity.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.GridView;
import android.widget.TextView;

import backend.BackendServer;
import backend.Store;

import com.telnevo.candybean.AppTestSupport;
import com.telnevo.candybean.R;
import com.telnevo.candybean.activity.mesactivity.AccountNotEnoughActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DonateActivityTest {
	/**
	 * Started in setUp and stopped in tearDown, so every test works on its own store.
	 */
	private BackendServer backend;
	/**
	 * me is written into the app's user preferences as the logged-in account; her is the
	 * recipient, and both balance fields are read straight from the store after sending.
	 */
	private Store.User me, her;
	private Store.Gift rose;

	@Before
	public void setUp() throws Exception {
		backend = AppTestSupport.startBackend();
		me = GiftTestSupport.loggedIn(backend, "13800000001");
		her = GiftTestSupport.account(backend, "13800000002");
		// The type is added with 2, the value the reward screen passes as the picker's type extra,
		// so the picker lists this rose.
		rose = backend.store().addGift(backend.store().addGiftType("type/flowers.png", 2), 10,
				"gift/rose.png", "玫瑰");
	}

	@After
	public void tearDown() {
		backend.stop();
	}

	/** The reward screen as UserDetailsActivity opens it for the user shown. */
	private DonateActivity openDonate() {
		// objid is the recipient id as a decimal string.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), DonateActivity.class)
				.putExtra("objid", her.id + "");
		return Robolectric.buildActivity(DonateActivity.class, intent).setup().get();
	}

	/**
	 * Clicks send, waits until an activity is started or the screen begins finishing, then pops
	 * the next started intent; that may be null when sending only finished the screen.
	 */
	private static Intent sendAndWait(DonateActivity donate) throws Exception {
		// A gift pick's GiftActivity start stays listed; only what sending starts counts.
		shadowOf(donate).clearNextStartedActivities();
		donate.findViewById(R.id.donate_send).performClick();
		// Either outcome ends the wait: a started screen on success or short balance, finishing
		// alone for a refused send.
		AppTestSupport.waitFor(() -> shadowOf(donate).peekNextStartedActivity() != null
				|| donate.isFinishing());
		return shadowOf(donate).getNextStartedActivity();
	}

	@Test
	public void rewardWithAChosenGiftReachesTheRecipientAndOpensTheChat() throws Exception {
		// 120 coins covers the 10-coin rose, so the reward goes through: 120 − 10 = 110 left for
		// the sender and 0 + 10 = 10 for the recipient.
		me.balance = 120;
		DonateActivity donate = openDonate();
		donate.findViewById(R.id.choose_gift).performClick();
		ShadowActivity.IntentForResult pick = shadowOf(donate).getNextStartedActivityForResult();
		// The picker is started for result with request code 100 and catalogue type 2.
		assertEquals(100, pick.requestCode);
		assertEquals(2, pick.intent.getIntExtra("type", 0));
		GiftActivity picker = Robolectric.buildActivity(GiftActivity.class, pick.intent).setup().get();
		GridView grid = (GridView) picker.findViewById(R.id.gridview);
		// The grid fills asynchronously from the backend; a count of 1 means the rose has loaded.
		AppTestSupport.waitFor(() -> grid.getCount() == 1);
		grid.performItemClick(null, 0, 0);
		picker.findViewById(R.id.choose_gift_ok).performClick();
		// Returns the picker's result by hand, as the framework would on its finish, which sets
		// the price label to the rose's 10 coins.
		shadowOf(donate).receiveResult(pick.intent, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
		assertEquals("10糖果", ((TextView) donate.findViewById(R.id.gift_price)).getText().toString());

		Intent chat = sendAndWait(donate);
		assertEquals("com.telnevo.candybean.chat.ChatActivity", chat.getComponent().getClassName());
		assertEquals(her.id + "", chat.getStringExtra("userId"));
		assertTrue(donate.isFinishing());
		// Balances are doubles, hence the zero delta.
		assertEquals(110, me.balance, 0);
		assertEquals(10, her.balance, 0);
	}

	@Test
	public void coinsWithoutBalanceShowTheBalanceAndCostAndOfferCharging() throws Exception {
		// With balance 1 and no gift picked, sending opens the not-enough screen without moving
		// any coins; it shows 1 left and a cost of 2.
		me.balance = 1;
		Intent notEnough = sendAndWait(openDonate());
		assertEquals(AccountNotEnoughActivity.class.getName(), notEnough.getComponent().getClassName());
		assertEquals(1, me.balance, 0);
		assertEquals(0, her.balance, 0);

		AccountNotEnoughActivity screen = Robolectric.buildActivity(AccountNotEnoughActivity.class,
				notEnough).setup().get();
		assertEquals("1", ((TextView) screen.findViewById(R.id.role_left)).getText().toString());
		assertEquals("2", ((TextView) screen.findViewById(R.id.role_gift)).getText().toString());
		// Charging opens the recharge screen with the current balance as the account extra and
		// finishes the not-enough screen.
		screen.findViewById(R.id.charge).performClick();
		Intent charge = shadowOf(screen).getNextStartedActivity();
		assertEquals("com.telnevo.candybean.activity.setactivity.AccountCharge",
				charge.getComponent().getClassName());
		assertEquals(1, charge.getDoubleExtra("account", 0), 0);
		assertTrue(screen.isFinishing());
	}

	@Test
	public void aRestrictedRecipientGetsNothing() throws Exception {
		me.balance = 50;
		// A non-null frozenReason restricts the recipient: the send is refused with a toast, the
		// screen finishes and neither balance changes.
		her.frozenReason = "违规";
		DonateActivity donate = openDonate();
		sendAndWait(donate);
		assertEquals("该用户被限制，不能互动", ShadowToast.getTextOfLatestToast());
		assertTrue(donate.isFinishing());
		assertEquals(50, me.balance, 0);
		assertEquals(0, her.balance, 0);
	}
}
