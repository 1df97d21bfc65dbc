/*
 * Exercises the three pages of the home screen's Nearby tab under Robolectric: nearby users,
 * recommended videos and squares. setUp starts a test backend, adds the viewing user and fixes a
 * static device location so the pages have a position to load from. tearDown clears that location
 * again. Each test seeds users, media or squares in the store, builds the home activity, switches
 * pages through page(), waits for the adapter to fill, and then checks the intent a tap starts.
 * The user filter is tested end to end by running SearcherActivity and handing its result back to
 * the home screen.
 */
package com.telnevo.candybean.activity.nearactivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Looper;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;

import backend.BackendServer;
import backend.Store;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.telnevo.candybean.AppTestSupport;
import com.telnevo.candybean.HomePageActivity;
import com.telnevo.candybean.MeTabTestSupport;
import com.telnevo.candybean.R;
import com.telnevo.candybean.UserDetailsActivity;
import com.telnevo.candybean.activity.PassportActivity;
import com.telnevo.candybean.activity.UserMediaDetailActivity;
import com.telnevo.candybean.activity.nearactivity.square.CustomSquareDetailActivity;
import com.telnevo.candybean.activity.nearactivity.square.PersonalTailorPubActivity;
import com.telnevo.candybean.entity.CustomSquare;
import com.telnevo.candybean.item.UserInfo;
import com.telnevo.candybean.item.VideosItem;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** The three pages of the Nearby tab (tab 0), and their reload after the filters. */
@RunWith(RobolectricTestRunner.class)
public class NearbyTabTest {
	private BackendServer backend;
	private Store.User me;

	@Before
	public void setUp() throws Exception {
		backend = AppTestSupport.startBackend();
		me = MeTabTestSupport.addUser(backend, "我");
		LocationClient.deviceLocation = here();
	}

	@After
	public void tearDown() {
		// The location is a static field, so it is cleared here to keep one test's fix from
		// reaching the next.
		LocationClient.deviceLocation = null;
		backend.stop();
	}

	/**
	 * A network fix at latitude 22.54, longitude 113.93. Test users share that longitude, so their
	 * distance from here depends only on latitude.
	 */
	private static BDLocation here() {
		BDLocation location = new BDLocation();
		location.setLocType(BDLocation.TypeNetWorkLocation);
		location.setLatitude(22.54);
		location.setLongitude(113.93);
		location.setProvince("广东省");
		location.setCity("深圳市");
		location.setDistrict("南山区");
		return location;
	}

	/**
	 * The gender code and latitude are written onto the store's records, and longitude is always
	 * 113.93, the same as here().
	 */
	private Store.User user(String name, String gender, double lat) {
		Store.User user = MeTabTestSupport.addUser(backend, name);
		user.gender = gender;
		Store.NearInfo where = backend.store().nearInfo(user.id);
		where.latitude = lat;
		where.longitude = 113.93;
		return user;
	}

	/** The Nearby tab's page (0 users, 1 videos, 2 squares), after tapping its title. */
	private static Fragment page(HomePageActivity home, int index) {
		// The title order matches the pager positions. The fragment is then found by the tag a
		// FragmentPagerAdapter gives its pages, android:switcher:<pager id>:<position>.
		int[] titles = { R.id.ll_live, R.id.ll_nearby, R.id.ll_square };
		home.findViewById(titles[index]).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		return home.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.vPager + ":" + index);
	}

	@Test
	public void activeUsersNearMeAreListedAndOpenTheirProfile() throws Exception {
		Store.User near = user("小美", "0", 22.55);
		Store.User far = user("大明", "1", 23.54);
		HomePageActivity home = Robolectric.buildActivity(HomePageActivity.class).setup().get();
		LiveVipFragment users = (LiveVipFragment) page(home, 0);
		// Two users are added in this test and one in setUp, and the page must show three entries.
		AppTestSupport.waitFor(() -> users.adapter.items.size() == 3);

		// The filter (nearest first) reloads the page shown.
		home.findViewById(R.id.choose).performClick();
		Intent filter = shadowOf(home).getNextStartedActivity();
		// The filter screen is built from the exact intent the home screen started. Its result
		// code and intent are then handed back by hand, as the system would on return.
		SearcherActivity searcher = Robolectric.buildActivity(SearcherActivity.class, filter).setup().get();
		((RadioButton) searcher.findViewById(R.id.search_sex_all)).performClick();
		((RadioButton) searcher.findViewById(R.id.search_sort_distance)).performClick();
		searcher.findViewById(R.id.confirm_button8).performClick();
		shadowOf(home).receiveResult(filter, shadowOf(searcher).getResultCode(), shadowOf(searcher).getResultIntent());
		// Nearest first puts near (22.55, 0.01 from here) ahead of far (23.54, 1.00 away). Waiting
		// on both conditions keeps the test from reading the first load before the reload replaces
		// it.
		AppTestSupport.waitFor(() -> users.adapter.items.size() == 3
				&& ((UserInfo) users.adapter.getItem(0)).getUserID() == near.id);
		assertEquals(far.id, ((UserInfo) users.adapter.getItem(1)).getUserID());
		View row = users.adapter.getView(0, null, users.listView);
		// Gender code 0 shows the female icon on the row.
		assertEquals(R.drawable.gender_female,
				shadowOf(((ImageView) row.findViewById(R.id.gender_icon)).getDrawable()).getCreatedFromResId());

		users.listView.performItemClick(null, 0, 0);
		Intent profile = shadowOf(home).getNextStartedActivity();
		assertEquals(UserDetailsActivity.class.getName(), profile.getComponent().getClassName());
		// The profile screen takes the user id as a string extra.
		assertEquals(String.valueOf(near.id), profile.getStringExtra("uid"));
	}

	@Test
	public void savedSexFilterNarrowsTheList() throws Exception {
		user("小美", "0", 22.55);
		user("大明", "1", 22.56);
		// A saved search1sex of 0 in the search0 preferences limits the first load to gender 0, so
		// only 小美 is listed.
		RuntimeEnvironment.getApplication().getSharedPreferences("search0", Context.MODE_PRIVATE).edit()
				.putString("search1sex", "0").commit();
		HomePageActivity home = Robolectric.buildActivity(HomePageActivity.class).setup().get();
		LiveVipFragment users = (LiveVipFragment) page(home, 0);
		// The test waits for pageItem to be set, then checks the count exactly rather than waiting
		// for a particular size.
		AppTestSupport.waitFor(() -> users.pageItem != null);
		assertEquals(1, users.adapter.items.size());
		assertEquals("小美", ((UserInfo) users.adapter.getItem(0)).getNickName());
	}

	@Test
	public void withoutLocationTheTipDialogOpensLocationSettings() throws Exception {
		// With no stored fix and both providers off, opening the users page shows a tip dialog
		// whose positive button opens the system location settings.
		LocationClient.deviceLocation = null;
		LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.LOCATION_SERVICE);
		shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
		shadowOf(manager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
		HomePageActivity home = Robolectric.buildActivity(HomePageActivity.class).setup().get();
		page(home, 0);
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		assertNotNull(dialog);
		assertTrue(dialog.isShowing());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(home).getNextStartedActivity().getAction());
	}

	@Test
	public void recommendedVideoOpensTheMediaDetail() throws Exception {
		Store.User her = user("小美", "0", 22.55);
		// The media item's id and path are passed on the detail intent as extras, together with
		// the item itself.
		Store.Media song = backend.store().addMedia(her.id, "唱歌", her.id + "/media/song.mp4", 0);
		HomePageActivity home = Robolectric.buildActivity(HomePageActivity.class).setup().get();
		RecommendVideoFragment videos = (RecommendVideoFragment) page(home, 1);
		AppTestSupport.waitFor(() -> videos.adapter.getCount() == 1);

		videos.gridView.performItemClick(null, 0, 0);
		Intent detail = shadowOf(home).getNextStartedActivity();
		assertEquals(UserMediaDetailActivity.class.getName(), detail.getComponent().getClassName());
		assertEquals(song.id, detail.getStringExtra("id"));
		assertEquals(song.mediaPath, detail.getStringExtra("path"));
		assertEquals("唱歌", ((VideosItem) detail.getSerializableExtra("videoitem")).getTitle());
	}

	@Test
	public void squaresOpenTheirDetailOrThePromotersProfileAndMoreOffersToPublish() throws Exception {
		Store.User offer = user("大明", "1", 22.56);
		Store.User asker = user("小美", "0", 22.55);
		Store.Gift rose = backend.store().addGift(backend.store().addGiftType("type/1.png", 1), 10, "gift/rose.png", "玫瑰");
		// The offer (type 2) is added before the request (type 1), yet the request is listed at
		// position 0 and the offer at 1.
		backend.store().addSquare(offer.id, 2).giftId = rose.id;
		Store.Square request = backend.store().addSquare(asker.id, 1);
		request.giftId = rose.id;
		// Logged in only here, because a guest tapping More is sent to log in instead, as the last
		// test shows.
		MeTabTestSupport.logIn(me);
		HomePageActivity home = Robolectric.buildActivity(HomePageActivity.class).setup().get();
		TailorSquareFragment squares = (TailorSquareFragment) page(home, 2);
		AppTestSupport.waitFor(() -> squares.adapter.getCount() == 2);

		// Tapping a request opens its detail, identified by cid. Tapping an offer opens the
		// promoter's profile instead.
		squares.squareList.performItemClick(null, 0, 0);
		Intent detail = shadowOf(home).getNextStartedActivity();
		assertEquals(CustomSquareDetailActivity.class.getName(), detail.getComponent().getClassName());
		assertEquals(request.id, detail.getStringExtra("cid"));
		squares.squareList.performItemClick(null, 1, 1);
		Intent profile = shadowOf(home).getNextStartedActivity();
		assertEquals(UserDetailsActivity.class.getName(), profile.getComponent().getClassName());
		assertEquals(String.valueOf(offer.id), profile.getStringExtra("uid"));
		assertEquals(2, ((CustomSquare) squares.adapter.getItem(1)).getType());

		// More shows a list of choices, and its first item opens the publish screen.
		home.findViewById(R.id.hint_image).performClick();
		AlertDialog choices = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		shadowOf(choices).clickOnItem(0);
		assertEquals(PersonalTailorPubActivity.class.getName(),
				shadowOf(home).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void aGuestTappingMoreIsSentToLogIn() throws Exception {
		// No login here, so the viewer is a guest.
		HomePageActivity home = Robolectric.buildActivity(HomePageActivity.class).setup().get();
		page(home, 2);
		home.findViewById(R.id.hint_image).performClick();
		assertEquals(PassportActivity.class.getName(),
				shadowOf(home).getNextStartedActivity().getComponent().getClassName());
	}
}
