/*
 * Tests the gift settings screen, where the user picks a first and a second gift that the backend
 * saves as appointmentGift and customGift. setUp logs a user in and seeds two gifts of different
 * types, sweets priced 5 and rose priced 10. The price labels "5糖果" and "10糖果" therefore show
 * which gift sits in which slot. open() goes through the Me tab and returns only after the
 * screen's dialogView has closed. The tests check saving, reopening with saved values, and the two
 * refusals: a missing gift and no change.
 */
package com.telnevo.candybean.activity.setactivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CustomManageActivityTest {
	private BackendServer backend;
	private Store.User user;
	private Store.Gift sweets;
	private Store.Gift rose;

	@Before
	public void setUp() throws Exception {
		backend = AppTestSupport.startBackend();
		user = MeTabSupport.logIn(backend);
		sweets = backend.store().addGift(backend.store().addGiftType("type/sweets.png", 1), 5,
				"gift/sweets.png", "糖果");
		rose = backend.store().addGift(backend.store().addGiftType("type/flowers.png", 2), 10,
				"gift/rose.png", "玫瑰");
	}

	@After
	public void tearDown() {
		backend.stop();
	}

	private static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	private static CustomManageActivity open() throws Exception {
		CustomManageActivity screen = MeTabSupport.open(MeTabSupport.meTab(), R.id.setting_gift,
				CustomManageActivity.class);
		// Returning only after dialogView is hidden keeps the tests from acting while that dialog
		// is still up.
		AppTestSupport.waitFor(() -> !screen.dialogView.isShowing());
		return screen;
	}

	@Test
	public void bothGiftsAreChosenSavedAndShownOnReopening() throws Exception {
		CustomManageActivity screen = open();
		// With no gifts set yet, the first slot's hint is visible and a tip dialog is shown; its
		// OK button dismisses the dialog before picking.
		assertEquals(View.VISIBLE, screen.findViewById(R.id.first_gift_hint).getVisibility());
		Dialog tip = ShadowDialog.getLatestDialog();
		assertTrue(tip.isShowing());
		tip.findViewById(R.id.edit_dialog_ok).performClick();

		MeTabSupport.pickGift(screen, R.id.first_gift_select, 100, 1);
		MeTabSupport.pickGift(screen, R.id.second_gift_custom, 101, 2);
		assertEquals("5糖果", text(screen, R.id.first_gift_price));
		assertEquals("10糖果", text(screen, R.id.second_gift_price));
		screen.findViewById(R.id.gift_submit_button).performClick();
		// A successful save closes the screen, so the test waits for it to finish before it reads
		// the toast and the store.
		AppTestSupport.waitFor(screen::isFinishing);
		assertEquals("成功", ShadowToast.getTextOfLatestToast());
		// The first slot is stored as appointmentGift and the second as customGift.
		assertEquals(sweets.id, backend.store().wishGifts(user.id).appointmentGift);
		assertEquals(rose.id, backend.store().wishGifts(user.id).customGift);
		// Saving also writes customGift = 1 into the local "user" preferences.
		assertEquals(1, RuntimeEnvironment.getApplication().getSharedPreferences("user",
				Context.MODE_PRIVATE).getInt("customGift", 0));

		// Reopening loads the saved pair, so both prices come back and the second slot's hint is
		// INVISIBLE.
		CustomManageActivity again = open();
		assertEquals("5糖果", text(again, R.id.first_gift_price));
		assertEquals("10糖果", text(again, R.id.second_gift_price));
		assertEquals(View.INVISIBLE, again.findViewById(R.id.second_gift_hint).getVisibility());
	}

	@Test
	public void savingNeedsBothGiftsAndAChange() throws Exception {
		CustomManageActivity screen = open();
		MeTabSupport.pickGift(screen, R.id.first_gift_select, 100, 1);
		// With only the first slot filled, submitting is refused with a toast that asks for both
		// gifts.
		screen.findViewById(R.id.gift_submit_button).performClick();
		assertEquals("订制视频和录音的两个礼物都需要选择！", ShadowToast.getTextOfLatestToast());

		// Setting both gifts directly in the store makes the next screen open with them
		// preselected, so submitting without touching anything is refused as unchanged.
		backend.store().wishGifts(user.id).appointmentGift = sweets.id;
		backend.store().wishGifts(user.id).customGift = rose.id;
		CustomManageActivity set = open();
		set.findViewById(R.id.gift_submit_button).performClick();
		assertEquals("你没有修改任何礼物设置", ShadowToast.getTextOfLatestToast());
	}
}
