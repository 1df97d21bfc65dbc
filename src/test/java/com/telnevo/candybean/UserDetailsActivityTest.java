/*
 * Checks another user's profile screen against the backend's in-memory Store. setUp creates the
 * profile owner with a birthday, a residence, one photo and one media item; open() launches
 * UserDetailsActivity with her id as "uid" and waits until the nickname has loaded. The tests
 * cover three viewers. A guest has every action redirected to PassportActivity. A logged-in viewer
 * follows, unfollows and reports. The owner sees the action bar hidden, and her photo and video
 * tiles open their lists. Each test asserts both the screen and the Store state the request
 * changed.
 */
package com.telnevo.candybean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import backend.BackendServer;
import backend.Store;

import com.telnevo.candybean.activity.PassportActivity;
import com.telnevo.candybean.constents.LocationHolder;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Another user's profile. */
@RunWith(RobolectricTestRunner.class)
public class UserDetailsActivityTest {
	private BackendServer backend;
	/**
	 * Created anew in every setUp, so ids and Store contents start over for each test.
	 */
	private Store.User her;

	@Before
	public void setUp() throws Exception {
		backend = AppTestSupport.startBackend();
		her = ProfileTestSupport.addUser(backend, "小美");
		// A 20 May birthday is expected to show as Taurus in the constellation line asserted
		// below.
		her.basicData.put("birthday", "1990-05-20");
		her.basicData.put("currentResidence", "上海");
		backend.store().addPhoto(her.id, her.id + "/photo/a.jpg");
		backend.store().addMedia(her.id, "唱歌", her.id + "/media/a.mp4", 0);
	}

	@After
	public void tearDown() {
		backend.stop();
	}

	private UserDetailsActivity open() throws Exception {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserDetailsActivity.class)
				.putExtra("uid", String.valueOf(her.id));
		UserDetailsActivity profile = Robolectric.buildActivity(UserDetailsActivity.class, intent).setup().get();
		// Profile data arrives asynchronously, so every test waits for the nickname before reading
		// any other field.
		AppTestSupport.waitFor(() -> "小美".equals(text(profile, R.id.nickname_text)));
		return profile;
	}

	private static String text(UserDetailsActivity profile, int id) {
		return ((TextView) profile.findViewById(id)).getText().toString();
	}

	@Test
	public void guestSeesTheProfileAndEachActionAsksToLogIn() throws Exception {
		Store.Gift rose = backend.store().addGift(backend.store().addGiftType("type/flowers.png", 1), 10,
				"gift/rose.png", "玫瑰");
		// The wished gift, priced 10, is the one whose price the profile shows as its custom gift.
		backend.store().wishGifts(her.id).customGift = rose.id;
		// Her latitude is 0.009 degrees north of the viewer's; 0.009 × about 111 km per degree
		// gives roughly 1.0 km, the distance prefix asserted below.
		backend.store().nearInfo(her.id).latitude = 31.009;
		backend.store().nearInfo(her.id).longitude = 121.0;
		// LocationHolder keeps the viewer's own position as static strings, so it must be set
		// before the activity opens.
		LocationHolder.latitude = "31.0";
		LocationHolder.longitude = "121.0";
		UserDetailsActivity profile = open();
		assertEquals("10糖果", text(profile, R.id.custom_gift_price_text));
		assertTrue(text(profile, R.id.distance_time_text).startsWith("1.0km/"));
		// The expected ID text ends with two spaces.
		assertEquals("ID:" + her.id + "  ", text(profile, R.id.user_id_text));
		assertEquals("1", text(profile, R.id.photo_count));
		assertEquals("1", text(profile, R.id.video_count));
		assertEquals("星座:金牛座", text(profile, R.id.constellation_text));
		assertEquals("居住地:上海", text(profile, R.id.residence_text));
		assertEquals(View.VISIBLE, profile.findViewById(R.id.operation_layout).getVisibility());

		// No one is logged in, so each click must start PassportActivity; getNextStartedActivity
		// consumes the intent, so each pass checks only that click's start.
		for (int id : new int[] { R.id.follow_layout, R.id.report_layout, R.id.donate_layout,
				R.id.publish_button, R.id.tailor_button, R.id.chat_button }) {
			profile.findViewById(id).performClick();
			assertEquals(PassportActivity.class.getName(),
					shadowOf(profile).getNextStartedActivity().getComponent().getClassName());
		}
	}

	@Test
	public void followAndUnfollowToggleTheButtonAndTheRelation() throws Exception {
		Store.User me = ProfileTestSupport.addUser(backend, "阿明");
		// Logging in before open() lets the activity start with the follow label in its
		// not-followed state.
		ProfileTestSupport.logIn(me);
		UserDetailsActivity profile = open();
		assertEquals("关注", text(profile, R.id.follow_text));

		profile.findViewById(R.id.follow_layout).performClick();
		// The Store relation is checked only after the label changes, since the request completes
		// asynchronously.
		AppTestSupport.waitFor(() -> "取消关注".equals(text(profile, R.id.follow_text)));
		assertTrue(backend.store().isFollowing(me.id, her.id));

		profile.findViewById(R.id.follow_layout).performClick();
		AppTestSupport.waitFor(() -> "关注".equals(text(profile, R.id.follow_text)));
		assertFalse(backend.store().isFollowing(me.id, her.id));
	}

	@Test
	public void aReportIsSentWithItsReason() throws Exception {
		Store.User me = ProfileTestSupport.addUser(backend, "阿明");
		ProfileTestSupport.logIn(me);
		UserDetailsActivity profile = open();

		// The report dialog is the latest dialog shown; its reason field and submit button are
		// looked up inside it.
		profile.findViewById(R.id.report_layout).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		((EditText) dialog.findViewById(R.id.reason_edit)).setText("发布广告");
		dialog.findViewById(R.id.reason_submit).performClick();
		AppTestSupport.waitFor(() -> "举报成功，已提交于后台！".equals(ShadowToast.getTextOfLatestToast()));
		// reports starts empty in each setUp, so exactly one entry proves a single submission
		// carrying the typed reason and the reporter's id.
		assertEquals(1, backend.store().reports.size());
		assertEquals("发布广告", backend.store().reports.get(0).depict);
		assertEquals(me.id, backend.store().reports.get(0).myId);
	}

	@Test
	public void ownProfileHidesGiftsAndActionsAndOpensThePhotosAndVideos() throws Exception {
		// Logged in as the owner, so the profile shown is her own.
		ProfileTestSupport.logIn(her);
		UserDetailsActivity profile = open();
		assertEquals(View.GONE, profile.findViewById(R.id.operation_layout).getVisibility());
		assertEquals(View.GONE, profile.findViewById(R.id.user_detals_title_layout).getVisibility());

		profile.findViewById(R.id.photo_layout).performClick();
		Intent photos = shadowOf(profile).getNextStartedActivity();
		assertEquals(UserPhotoActivity.class.getName(), photos.getComponent().getClassName());
		// The photo list receives the owner's id under "pt_objid", while the video list receives
		// her nickname.
		assertEquals(String.valueOf(her.id), photos.getStringExtra("pt_objid"));
		profile.findViewById(R.id.video_layout).performClick();
		Intent videos = shadowOf(profile).getNextStartedActivity();
		assertEquals(UserVideoActivity.class.getName(), videos.getComponent().getClassName());
		assertEquals("小美", videos.getStringExtra("nickname"));
	}
}
