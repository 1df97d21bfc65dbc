/*
 * Tests the invite screen WinActivity and the commission list it leads to, against a local
 * backend. inviterWithFriends makes an inviter with six invited users, two of whom recharged, plus
 * one user invited by someone else. Tests log the inviter in and open the screen either from the
 * Me tab or directly. The commission list loads from the backend, so they poll until it is filled
 * before checking the invited count, the share link, the QR file and sharing. They also check the
 * commission button: hidden when there are no commissions, and leading to a full list once seven
 * exist.
 */
package com.telnevo.candybean.activity.searchactivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import backend.BackendServer;
import backend.Store;

import cn.sharesdk.onekeyshare.OnekeyShare;

import com.telnevo.candybean.AppTestSupport;
import com.telnevo.candybean.InernationalApp;
import com.telnevo.candybean.MeTabTestSupport;
import com.telnevo.candybean.R;

import java.io.File;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class WinActivityTest {
	private BackendServer backend;
	/**
	 * A wildcard controller lets each test store the activity it built; tearDown destroys it only
	 * when a test set it.
	 */
	private ActivityController<?> controller;

	@Before
	public void setUp() throws Exception {
		backend = AppTestSupport.startBackend();
		InernationalApp.getInstance().onCreate();
	}

	@After
	public void tearDown() {
		if (controller != null) {
			controller.destroy();
		}
		backend.stop();
	}

	/** Six friends signed up with my ID; two of them recharged. */
	private Store.User inviterWithFriends() {
		Store.User me = MeTabTestSupport.addUser(backend, "小美");
		for (int i = 0; i < 6; i++) {
			Store.User friend = MeTabTestSupport.addUser(backend, "朋友" + i);
			friend.inviterId = me.id;
			if (i < 2) {
				// Only the first two friends recharge, 100 and 200 at 10:30 on consecutive days,
				// so there are two commissions and the later one, from friend 1, comes first.
				backend.store().recharge(friend, 100 * (i + 1), "2016-03-0" + (i + 1) + " 10:30:00");
			}
		}
		// This user's inviter is someone else, so the invited count stays at six.
		MeTabTestSupport.addUser(backend, "路人").inviterId = 99;
		return me;
	}

	@Test
	public void inviteScreenFromMeTabShowsLinkQrCountAndCommissions() throws Exception {
		Store.User me = inviterWithFriends();
		MeTabTestSupport.logIn(me);
		// Tapping the Me-tab row returns the intent it started, which must target WinActivity.
		Intent intent = MeTabTestSupport.tapMeRow(R.id.setting_row_win);
		assertEquals(WinActivity.class.getName(), intent.getComponent().getClassName());
		ActivityController<WinActivity> c = Robolectric.buildActivity(WinActivity.class, intent).setup();
		controller = c;
		WinActivity activity = c.get();

		// The share link ends with the inviter's id as its id parameter.
		assertEquals("http://www.invite.example/download.html?id=" + me.id, activity.shareLinkText.getText().toString());
		File qr = new File(InernationalApp.getInstance().getCandyDir(), "qrimage");
		// The screen writes the QR image to a file named "qrimage" in the app's candy directory
		// and shows it in image_qr.
		assertTrue(qr.length() > 0);
		assertNotNull(((android.widget.ImageView) activity.findViewById(R.id.image_qr)).getDrawable());

		// Two rows, one per recharged friend; the invited count reads six.
		AppTestSupport.waitFor(() -> activity.commissionListView.getChildCount() == 2);
		assertEquals("已邀请6人", activity.invitedCountText.getText().toString());
		View newest = activity.commissionListView.getChildAt(0);
		assertEquals("朋友1", ((TextView) newest.findViewById(R.id.item_from_who)).getText().toString());
		// The row for the 200 recharge shows a commission of "10.00" with two decimals.
		assertEquals("10.00", ((TextView) newest.findViewById(R.id.commission_price)).getText().toString());
		// The stored timestamp is shown as month-day, a line break, then hour:minute, with the
		// year and seconds dropped.
		assertEquals("03-02\n10:30", ((TextView) newest.findViewById(R.id.item_time)).getText().toString());
		assertEquals(View.VISIBLE, activity.emptyLayout.getVisibility());

		// The second share icon sets shareType to 1 and opens a share whose text contains "ID="
		// and the inviter's id.
		activity.findViewById(R.id.icon_nav_2).performClick();
		assertEquals(1, InernationalApp.shareType);
		assertTrue(OnekeyShare.lastShown.getText().contains("ID=" + me.id));
	}

	@Test
	public void fewerThanSixCommissionsHideTheCommissionButton() throws Exception {
		Store.User me = MeTabTestSupport.addUser(backend, "小美");
		Store.User friend = MeTabTestSupport.addUser(backend, "朋友");
		friend.inviterId = me.id;
		MeTabTestSupport.logIn(me);
		ActivityController<WinActivity> c = Robolectric.buildActivity(WinActivity.class).setup();
		controller = c;
		WinActivity activity = c.get();
		// With no commissions there are no rows to wait for, so the test waits for the invited
		// count of one instead.
		AppTestSupport.waitFor(() -> activity.invitedCountText.getText().toString().equals("已邀请1人"));
		assertEquals(View.INVISIBLE, activity.inviteButton.getVisibility());
		assertEquals(View.VISIBLE, activity.countText.getVisibility());
		assertEquals(View.GONE, activity.emptyLayout.getVisibility());
	}

	@Test
	public void myCommissionListsEveryCommission() throws Exception {
		Store.User me = inviterWithFriends();
		for (int i = 0; i < 5; i++) {
			// Five more recharges of 10 for the user whose id is three past the inviter's bring
			// the commissions to 2 + 5 = 7, the count the list is expected to show.
			backend.store().recharge(backend.store().userById(me.id + 3), 10, "2016-04-01 08:00:00");
		}
		MeTabTestSupport.logIn(me);
		ActivityController<WinActivity> win = Robolectric.buildActivity(WinActivity.class).setup();
		controller = win;
		// The button turns visible only after the data loads, so the test waits for it before
		// clicking.
		AppTestSupport.waitFor(() -> win.get().inviteButton.getVisibility() == View.VISIBLE);
		win.get().inviteButton.performClick();
		Intent next = shadowOf(win.get()).getNextStartedActivity();
		assertEquals(MyCommissionActivity.class.getName(), next.getComponent().getClassName());
		MyCommissionActivity mine = Robolectric.buildActivity(MyCommissionActivity.class, next).setup().get();
		ListView list = (ListView) mine.findViewById(R.id.lv_commission);
		AppTestSupport.waitFor(() -> list.getAdapter().getCount() == 7);
	}
}
