/*
 * Checks the custom-order form for her. It loads her wish gift, validates the performance text and
 * posts the order. Then it either opens the tailor hint after charging the buyer, or opens the
 * not-enough screen when the chosen gift costs more than the balance. setUp logs me in, makes a
 * gift type and two gifts (song at 30, car at 100) and sets song as her wish gift. openOrder waits
 * for loading to end. submitAndWait taps commit, waits for the submit button to be enabled again,
 * and only then reads the next started screen.
 */
package com.telnevo.candybean.activity.mesactivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import backend.BackendServer;
import backend.Store;

import com.telnevo.candybean.AppTestSupport;
import com.telnevo.candybean.R;
import com.telnevo.candybean.activity.common.GiftActivity;
import com.telnevo.candybean.activity.common.GiftTestSupport;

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
public class PersonalTailorDetailActivityTest {
	private BackendServer backend;
	private Store.User me, her;
	private Store.Gift song, car;

	@Before
	public void setUp() throws Exception {
		backend = AppTestSupport.startBackend();
		me = GiftTestSupport.loggedIn(backend, "13800000001");
		her = GiftTestSupport.account(backend, "13800000002");
		// The gift type is created with 2, the same value the gift picker later receives as its
		// type extra.
		Store.GiftType type = backend.store().addGiftType("type/custom.png", 2);
		song = backend.store().addGift(type, 30, "gift/song.png", "点歌");
		car = backend.store().addGift(type, 100, "gift/car.png", "跑车");
		// Her wish gift sets the price shown on the video option.
		backend.store().wishGifts(her.id).customGift = song.id;
	}

	@After
	public void tearDown() {
		backend.stop();
	}

	/** The order screen as UserDetailsActivity opens it, once her wish gift has loaded. */
	private PersonalTailorDetailActivity openOrder() throws Exception {
		// Her id is passed as a string in objid.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(),
				PersonalTailorDetailActivity.class).putExtra("objid", her.id + "");
		PersonalTailorDetailActivity order = Robolectric.buildActivity(
				PersonalTailorDetailActivity.class, intent).setup().get();
		AppTestSupport.waitFor(() -> order.dialogView == null || !order.dialogView.isShowing());
		return order;
	}

	private static Intent submitAndWait(PersonalTailorDetailActivity order) throws Exception {
		order.findViewById(R.id.commit_button).performClick();
		AppTestSupport.waitFor(() -> order.submitButton.isEnabled());
		return shadowOf(order).getNextStartedActivity();
	}

	@Test
	public void orderAVideoForHerWishGift() throws Exception {
		// A balance of 50 covers the 30-candy wish gift, so the order goes through and 50 − 30 =
		// 20 is left.
		me.balance = 50;
		PersonalTailorDetailActivity order = openOrder();
		assertEquals("30糖果", order.videoLabel.getText().toString());
		// Choosing video mode shows the bottom layout; the 30 duration is then chosen and stored
		// as the string 30.
		order.findViewById(R.id.tailor_mode_video).performClick();
		assertEquals(View.VISIBLE, order.findViewById(R.id.bottom_layout).getVisibility());
		order.findViewById(R.id.tailor_duration_30).performClick();
		order.dreamInput.setText("想看你在海边奔跑的样子");
		order.performInput.setText("光着脚在沙滩上奔跑");
		order.findViewById(R.id.video_check).performClick();

		Intent hint = submitAndWait(order);
		assertEquals(TailorHintActivity.class.getName(), hint.getComponent().getClassName());
		assertEquals(30, hint.getIntExtra("gift_price", 0));
		assertEquals(her.id + "", hint.getStringExtra("objid"));
		assertTrue(order.isFinishing());
		assertEquals(20, me.balance, 0);
		// The stored order records her as acceptor, her wish gift, customType 1 for video mode and
		// both texts exactly as typed.
		Store.CustomOrder sent = backend.store().customOrders.get(0);
		assertEquals(her.id, sent.accept);
		assertEquals(song.id, sent.giftId);
		assertEquals(1, sent.customType);
		assertEquals("30", sent.duration);
		assertEquals("想看你在海边奔跑的样子", sent.dream);
		assertEquals("光着脚在沙滩上奔跑", sent.performance);

		// The hint is built from the started intent, and its text includes the 30-candy price.
		TailorHintActivity shown = Robolectric.buildActivity(TailorHintActivity.class, hint).setup().get();
		assertTrue(((TextView) shown.findViewById(R.id.tailor_hint_text)).getText().toString()
				.contains("30糖果"));
		shown.findViewById(R.id.tailor_hint_ok).performClick();
		assertTrue(shown.isFinishing());
	}

	@Test
	public void theTextMustHaveFiveToSixtyCharacters() throws Exception {
		me.balance = 50;
		PersonalTailorDetailActivity order = openOrder();
		order.findViewById(R.id.video_check).performClick();
		// 太短了 is three characters, under the five-character minimum.
		order.performInput.setText("太短了");
		order.findViewById(R.id.commit_button).performClick();
		assertEquals("表现形式必须5个字以上", ShadowToast.getTextOfLatestToast());
		// new String(new char[61]) gives 61 NUL characters, which replace turns into 61 copies of
		// 长, one over the 60 limit. Neither submit stores an order.
		order.performInput.setText(new String(new char[61]).replace('\0', '长'));
		order.findViewById(R.id.commit_button).performClick();
		assertEquals("表现形式必须少于60个字", ShadowToast.getTextOfLatestToast());
		assertFalse(order.isFinishing());
		assertTrue(backend.store().customOrders.isEmpty());
	}

	@Test
	public void aChosenGiftAboveTheBalanceShowsNotEnough() throws Exception {
		me.balance = 50;
		PersonalTailorDetailActivity order = openOrder();
		// gift_check opens the picker for a result. The reply carries the picker's extras giftid,
		// gprice and gimgpath for the 100-candy car.
		order.findViewById(R.id.gift_check).performClick();
		ShadowActivity.IntentForResult pick = shadowOf(order).getNextStartedActivityForResult();
		assertEquals(GiftActivity.class.getName(), pick.intent.getComponent().getClassName());
		assertEquals(2, pick.intent.getIntExtra("type", 0));
		Intent picked = new Intent().putExtra("giftid", car.id).putExtra("gprice", car.price)
				.putExtra("gimgpath", car.giftImg);
		shadowOf(order).receiveResult(pick.intent, Activity.RESULT_OK, picked);
		order.performInput.setText("写一首关于夏天的小诗");

		// 100 exceeds the balance of 50. The not-enough screen gets left_money 50 as a double and
		// gift_cost 100, the balance is untouched and no order is stored.
		Intent notEnough = submitAndWait(order);
		assertEquals(AccountNotEnoughActivity.class.getName(), notEnough.getComponent().getClassName());
		assertEquals(50, notEnough.getDoubleExtra("left_money", 0), 0);
		assertEquals(100, notEnough.getIntExtra("gift_cost", 0));
		assertEquals(50, me.balance, 0);
		assertTrue(backend.store().customOrders.isEmpty());
	}

	@Test
	public void withoutHerWishGiftOnlyAChosenGiftCanBeSent() throws Exception {
		// With no wish gift, the video option shows the not-chosen text and cannot be clicked.
		backend.store().wishGifts(her.id).customGift = null;
		PersonalTailorDetailActivity order = openOrder();
		assertEquals("对方\n暂未选择", order.videoCheck.getText().toString());
		assertFalse(order.videoCheck.isClickable());
	}
}
