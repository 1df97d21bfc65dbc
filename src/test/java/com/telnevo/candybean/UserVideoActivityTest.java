/*
 * Tests the media grid with two users created in setUp. open() launches UserVideoActivity with the
 * owner's id and nickname, waits for the expected item count, and builds the grid's child views so
 * items can be clicked. The paid-item test checks that a priced item shows a lock and opens a pay
 * dialog. Paying fails with a toast while the balance is short, and the detail screen opens once
 * payment succeeds, debiting the balance and recording the buyer. The owner's test checks that
 * tapping opens the detail screen and that long-press deletion removes an item.
 */
package com.telnevo.candybean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;

import backend.BackendServer;
import backend.Store;

import com.telnevo.candybean.activity.UserMediaDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Videos and audios of a user. */
@RunWith(RobolectricTestRunner.class)
public class UserVideoActivityTest {
	private BackendServer backend;
	private Store.User me, her;

	@Before
	public void setUp() throws Exception {
		backend = AppTestSupport.startBackend();
		me = ProfileTestSupport.addUser(backend, "阿明");
		her = ProfileTestSupport.addUser(backend, "小美");
	}

	@After
	public void tearDown() {
		backend.stop();
	}

	private static UserVideoActivity open(Store.User owner, int count) throws Exception {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserVideoActivity.class)
				.putExtra("pt_objid", String.valueOf(owner.id)).putExtra("nickname", owner.nickName);
		UserVideoActivity videos = Robolectric.buildActivity(UserVideoActivity.class, intent).setup().get();
		AppTestSupport.waitFor(() -> grid(videos).getCount() == count);
		// Makes the grid shadow create its item views, so getChildAt finds rows to click.
		shadowOf(grid(videos)).populateItems();
		return videos;
	}

	private static GridView grid(UserVideoActivity videos) {
		return (GridView) videos.findViewById(R.id.grid_view);
	}

	@Test
	public void aPaidItemAsksToPayAndOpensOnlyOncePaid() throws Exception {
		ProfileTestSupport.logIn(me);
		// The free item is added first and the paid one second, yet the paid one is child 0, so
		// the grid lists the newest item first.
		backend.store().addMedia(her.id, "免费", her.id + "/media/free.mp3", 0);
		Store.Media paid = backend.store().addMedia(her.id, "付费", her.id + "/media/paid.mp4", 5);
		UserVideoActivity videos = open(her, 2);
		assertEquals(View.VISIBLE, grid(videos).getChildAt(0).findViewById(R.id.badge_lock).getVisibility());
		// The balance is changed on the Store's user after loading, so the payment request sees 2
		// against a price of 5.
		me.balance = 2;

		grid(videos).getChildAt(1).findViewById(R.id.item_wrap).performClick();
		Intent free = shadowOf(videos).getNextStartedActivity();
		assertEquals(UserMediaDetailActivity.class.getName(), free.getComponent().getClassName());
		assertEquals(her.id + "/media/free.mp3", free.getStringExtra("path"));

		grid(videos).getChildAt(0).findViewById(R.id.item_wrap).performClick();
		Dialog prompt = ShadowDialog.getLatestDialog();
		prompt.findViewById(R.id.pay_confirm).performClick();
		AppTestSupport.waitFor(() -> "余额不足,请充值！".equals(ShadowToast.getTextOfLatestToast()));
		// A refused payment starts no activity and leaves the buyers unchanged.
		assertNull(shadowOf(videos).getNextStartedActivity());
		assertFalse(paid.buyers.contains(me.id));

		// 8 covers the price of 5 and leaves 3, the balance asserted below.
		me.balance = 8;
		grid(videos).getChildAt(0).findViewById(R.id.item_wrap).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.pay_confirm).performClick();
		// peekNextStartedActivity checks for a started intent without consuming it, so
		// getNextStartedActivity can read it next.
		AppTestSupport.waitFor(() -> shadowOf(videos).peekNextStartedActivity() != null);
		assertEquals(paid.id, shadowOf(videos).getNextStartedActivity().getStringExtra("id"));
		assertEquals("成功支付！", ShadowToast.getTextOfLatestToast());
		assertEquals(3, me.balance, 0.001);
		assertTrue(paid.buyers.contains(me.id));
	}

	@Test
	public void oneCanDeleteOnesOwnItem() throws Exception {
		ProfileTestSupport.logIn(her);
		// Added first, so with newest first it is child 1, the one long-pressed below. Child 0
		// costs 3 yet opens directly, because the viewer is its owner.
		Store.Media first = backend.store().addMedia(her.id, "一", her.id + "/media/1.mp4", 0);
		backend.store().addMedia(her.id, "二", her.id + "/media/2.mp4", 3);
		UserVideoActivity videos = open(her, 2);

		grid(videos).getChildAt(0).findViewById(R.id.item_wrap).performClick();
		assertEquals(UserMediaDetailActivity.class.getName(),
				shadowOf(videos).getNextStartedActivity().getComponent().getClassName());

		grid(videos).getChildAt(1).findViewById(R.id.item_wrap).performLongClick();
		AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
		confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		AppTestSupport.waitFor(() -> grid(videos).getCount() == 1);
		assertFalse(backend.store().media.contains(first));
	}
}
