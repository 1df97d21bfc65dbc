/*
 * Drives the square screens end to end against a local backend started through AppTestSupport.
 * setUp logs a user in, adds one gift priced 10 and fixes the device location that the publish
 * screen reads. The helpers move from screen to screen by taking the intent each activity started
 * from its shadow and building the next activity with it. Results are handed back with
 * receiveResult, so the order of clicks and results follows the app's own flow. The publishing
 * tests cover a funded publish, an underfunded one and a publish without a gift. The joining tests
 * open another user's square and join with text and an optional photo checked against a size
 * limit.
 */
package com.telnevo.candybean.activity.nearactivity.square;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import backend.BackendServer;
import backend.Store;

import com.alibaba.sdk.android.oss.OSSServiceProvider;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.telnevo.candybean.AppTestSupport;
import com.telnevo.candybean.HomePageActivity;
import com.telnevo.candybean.InernationalApp;
import com.telnevo.candybean.MeTabTestSupport;
import com.telnevo.candybean.R;
import com.telnevo.candybean.activity.common.GiftActivity;
import com.telnevo.candybean.activity.mesactivity.AccountNotEnoughActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.RandomAccessFile;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Publishing a square from the square page, and joining one from its detail. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SquareScreensTest {
	/**
	 * A fresh backend per test, stopped in tearDown; `me` is the logged-in user and `rose` the
	 * only gift, so the gift picker's first item is always this gift.
	 */
	private BackendServer backend;
	private Store.User me;
	private Store.Gift rose;

	@Before
	public void setUp() throws Exception {
		backend = AppTestSupport.startBackend();
		InernationalApp.getInstance().onCreate();
		OSSServiceProvider.getService().setApplicationContext(RuntimeEnvironment.getApplication());
		me = MeTabTestSupport.addUser(backend, "我");
		MeTabTestSupport.logIn(me);
		// The gift's price of 10 is what the later checks rely on: a balance of 50 drops to 40,
		// the detail shows the price as 10, and a balance of 5 is reported as too low with a cost
		// of 10.
		rose = backend.store().addGift(backend.store().addGiftType("type/flowers.png", 2), 10, "gift/rose.png", "玫瑰");
		BDLocation here = new BDLocation();
		here.setLocType(BDLocation.TypeNetWorkLocation);
		here.setLatitude(22.54);
		here.setLongitude(113.93);
		here.setProvince("广东省");
		here.setCity("深圳市");
		here.setDistrict("南山区");
		// LocationClient.deviceLocation is static, so this fix applies to every screen the test
		// opens; the publish screen is expected to build the square's address by joining province,
		// city and district in that order.
		LocationClient.deviceLocation = here;
	}

	@After
	public void tearDown() {
		// The static location must be cleared, or it would carry over into later tests in the same
		// process.
		LocationClient.deviceLocation = null;
		backend.stop();
	}

	/**
	 * Runs every task queued on the main looper, so work the screens posted after a click or a
	 * start, such as showing the square page, is done before its views are used.
	 */
	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Opens the publish screen from tab 0's square page ("more", item 0). */
	private static PersonalTailorPubActivity openPublish() {
		// The square tab's hint image opens a dialog; item 0 starts the publish screen, and
		// getNextStartedActivity removes that intent from home's queue as it returns it.
		HomePageActivity home = Robolectric.buildActivity(HomePageActivity.class).setup().get();
		home.findViewById(R.id.ll_square).performClick();
		idle();
		home.findViewById(R.id.hint_image).performClick();
		shadowOf((AlertDialog) ShadowAlertDialog.getLatestDialog()).clickOnItem(0);
		Intent pub = shadowOf(home).getNextStartedActivity();
		return Robolectric.buildActivity(PersonalTailorPubActivity.class, pub).setup().get();
	}

	/**
	 * Opens the gift picker and checks that it is asked for type 2. It then waits for the grid to
	 * fill from the backend, picks position 0 (the rose, the only gift) and confirms. The picker's
	 * result is passed back to the publish screen by hand, because separately built activities do
	 * not route results to each other.
	 */
	private static void chooseGift(PersonalTailorPubActivity pub) throws Exception {
		pub.findViewById(R.id.gift_name_ck).performClick();
		Intent pick = shadowOf(pub).getNextStartedActivity();
		assertEquals(2, pick.getIntExtra("type", 0));
		GiftActivity picker = Robolectric.buildActivity(GiftActivity.class, pick).setup().get();
		GridView grid = (GridView) picker.findViewById(R.id.gridview);
		AppTestSupport.waitFor(() -> grid.getCount() > 0);
		grid.performItemClick(null, 0, 0);
		picker.findViewById(R.id.choose_gift_ok).performClick();
		shadowOf(pub).receiveResult(pick, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
	}

	/** Fills step 1 (mixed type, both texts, the gift) and submits; returns step 2. */
	private static PersonalTailorPubNextActivity fillStepOne(PersonalTailorPubActivity pub) throws Exception {
		((RadioButton) pub.findViewById(R.id.mixed_type)).performClick();
		((EditText) pub.findViewById(R.id.dream_et)).setText("想去海边走一走");
		((EditText) pub.findViewById(R.id.modality_et)).setText("拍一段海浪的视频给我");
		// The mixed type and both texts are already filled, so the gift is the last thing step 1
		// needs before submit starts step 2.
		chooseGift(pub);
		pub.findViewById(R.id.submit_btn).performClick();
		Intent next = shadowOf(pub).getNextStartedActivity();
		// Step 2 is built from the intent step 1 started, so it receives whatever step 1 put in
		// it.
		PersonalTailorPubNextActivity step2 = Robolectric.buildActivity(PersonalTailorPubNextActivity.class, next)
				.setup().get();
		// Lets step 2 finish its posted start-up work before its content field is filled, so that
		// work cannot overwrite the text.
		idle();
		((EditText) step2.findViewById(R.id.content_et)).setText("周末有空");
		return step2;
	}

	@Test
	public void publishASquareWithAGiftAndItIsListed() throws Exception {
		// With 50 and a gift costing 10 the publish is affordable; the balance is set on the
		// store's object, which the backend reads.
		backend.store().userById(me.id).balance = 50;
		PersonalTailorPubActivity pub = openPublish();
		PersonalTailorPubNextActivity step2 = fillStepOne(pub);
		step2.findViewById(R.id.submit_btn).performClick();
		// Submitting goes over the network, so the test polls until step 2 finishes and then
		// checks that it set RESULT_OK.
		AppTestSupport.waitFor(step2::isFinishing);
		assertEquals(Activity.RESULT_OK, shadowOf(step2).getResultCode());
		// Relays step 2's OK to step 1 as the system would; step 1 is expected to finish on it.
		shadowOf(pub).receiveResult(new Intent(pub, PersonalTailorPubNextActivity.class), Activity.RESULT_OK, null);
		assertTrue(pub.isFinishing());

		Store.Square square = backend.store().squares.get(0);
		// A square published through this screen is stored with type 1, and the mixed_type choice
		// is expected to arrive as customType 1.
		assertEquals(1, square.type);
		assertEquals(1, square.customType);
		assertEquals("想去海边走一走", square.dream);
		assertEquals("拍一段海浪的视频给我", square.performance);
		assertEquals("周末有空", square.customDiscourse);
		// The three parts of the fixed location are joined with no separator.
		assertEquals("广东省深圳市南山区", square.address);
		assertEquals(rose.id, square.giftId);
		// 50 minus the gift's 10 leaves 40; the balance is a double, hence the delta.
		assertEquals(40, backend.store().userById(me.id).balance, 0.001);

		// Tab 0's square page lists it, and its detail shows what was published.
		HomePageActivity home = Robolectric.buildActivity(HomePageActivity.class).setup().get();
		home.findViewById(R.id.ll_square).performClick();
		ListView list = (ListView) home.findViewById(R.id.sl_square_fragment_main);
		// The square list loads from the backend, so the test polls until its adapter holds the
		// one published square.
		AppTestSupport.waitFor(() -> list.getAdapter().getCount() == 1);
		Intent open = new Intent(RuntimeEnvironment.getApplication(), CustomSquareDetailActivity.class)
				.putExtra("cid", square.id);
		CustomSquareDetailActivity detail = Robolectric.buildActivity(CustomSquareDetailActivity.class, open)
				.setup().get();
		// The detail fills in after a load, so the test waits for the dream text before reading
		// the price. The join button stays GONE because the square is the user's own.
		AppTestSupport.waitFor(() -> text(detail, R.id.square_basic_dream).contains("想去海边走一走"));
		assertEquals("10糖果", text(detail, R.id.gift_price));
		assertEquals(View.GONE, detail.findViewById(R.id.join_button).getVisibility());
	}

	@Test
	public void tooLowABalanceOpensAccountNotEnoughWithBalanceAndCost() throws Exception {
		// A balance of 5 is below the gift's cost of 10, so submitting is expected to open
		// AccountNotEnoughActivity instead of publishing.
		backend.store().userById(me.id).balance = 5;
		PersonalTailorPubNextActivity step2 = fillStepOne(openPublish());
		step2.findViewById(R.id.submit_btn).performClick();
		// peekNextStartedActivity leaves the intent in the queue, so polling with it does not
		// consume the intent the next line reads.
		AppTestSupport.waitFor(() -> shadowOf(step2).peekNextStartedActivity() != null);
		Intent notEnough = shadowOf(step2).getNextStartedActivity();
		assertEquals(AccountNotEnoughActivity.class.getName(), notEnough.getComponent().getClassName());
		assertEquals(5, notEnough.getDoubleExtra("left_money", 0), 0.001);
		assertEquals(10, notEnough.getIntExtra("gift_cost", 0));
		// Nothing is published and step 2 stays open, so the user can return to it after topping
		// up.
		assertTrue(backend.store().squares.isEmpty());
		assertFalse(step2.isFinishing());
	}

	@Test
	public void stepOneNeedsAGift() throws Exception {
		// Only the modality text is filled and no gift is chosen, so submit is expected to show
		// the gift-required toast and start nothing.
		PersonalTailorPubActivity pub = openPublish();
		((EditText) pub.findViewById(R.id.modality_et)).setText("拍一段海浪的视频给我");
		pub.findViewById(R.id.submit_btn).performClick();
		assertEquals("请选择礼物", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(pub).getNextStartedActivity());
	}

	private static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	/**
	 * Creates a square owned by a second user, so the detail offers the join button. The test
	 * keeps this store object and later reads its participants list, which the backend fills in
	 * when someone joins.
	 */
	private Store.Square someonesSquare() {
		Store.User her = MeTabTestSupport.addUser(backend, "小美");
		Store.Square square = backend.store().addSquare(her.id, 1);
		square.giftId = rose.id;
		square.customType = 1;
		square.dream = "想去海边走一走";
		square.performance = "拍一段海浪的视频给我";
		return square;
	}

	/**
	 * A sparse file of the given length, all zero bytes and not a real image; only its size
	 * matters to the check it feeds.
	 */
	private static File file(String name, long size) throws Exception {
		File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
		try (RandomAccessFile out = new RandomAccessFile(file, "rw")) {
			out.setLength(size);
		}
		return file;
	}

	/**
	 * A real 64×48 PNG, so anything that decodes or uploads the picked photo gets a valid image;
	 * it needs the NATIVE graphics mode set on the class.
	 */
	private static File picture(String name) throws Exception {
		File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
		Bitmap bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
		bitmap.eraseColor(0xFFFF0000);
		try (FileOutputStream out = new FileOutputStream(file)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		return file;
	}

	/** The join screen as the detail's join button opens it. */
	private static PersonalTailorParticipantActivity join(CustomSquareDetailActivity detail) {
		// The join button is visible only when the detail has loaded a square the user has not
		// joined, so callers use openDetail first.
		detail.findViewById(R.id.join_button).performClick();
		Intent join = shadowOf(detail).getNextStartedActivity();
		return Robolectric.buildActivity(PersonalTailorParticipantActivity.class, join).setup().get();
	}

	private static void pickPhoto(PersonalTailorParticipantActivity join, File picture) {
		join.findViewById(R.id.pick_photo_btn).performClick();
		Intent pick = shadowOf(join).getNextStartedActivity();
		// The photo button must start a gallery pick (ACTION_PICK); the file is returned to the
		// screen as a file Uri, the way a gallery would return it.
		assertEquals(Intent.ACTION_PICK, pick.getAction());
		shadowOf(join).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
	}

	private static CustomSquareDetailActivity openDetail(Store.Square square) throws Exception {
		Intent open = new Intent(RuntimeEnvironment.getApplication(), CustomSquareDetailActivity.class)
				.putExtra("cid", square.id);
		CustomSquareDetailActivity detail = Robolectric.buildActivity(CustomSquareDetailActivity.class, open)
				.setup().get();
		// Waiting for the join button to turn VISIBLE shows that the detail has loaded and that
		// the square is someone else's.
		AppTestSupport.waitFor(() -> detail.findViewById(R.id.join_button).getVisibility() == View.VISIBLE);
		return detail;
	}

	@Test
	public void joinASquareWithTextAndAPhoto() throws Exception {
		Store.Square square = someonesSquare();
		CustomSquareDetailActivity detail = openDetail(square);
		// The participant count starts at zero for a square made by someoneesSquare.
		assertEquals("参与人:（0人）", text(detail, R.id.count_view));
		PersonalTailorParticipantActivity join = join(detail);
		((EditText) join.findViewById(R.id.content_et)).setText("我拍过很多海");
		pickPhoto(join, picture("sea.png"));
		// Opening the camera and backing out keeps the picked photo.
		join.findViewById(R.id.take_cam_btn).performClick();
		// A cancelled camera result carries no data; the earlier gallery photo must survive it.
		shadowOf(join).receiveResult(shadowOf(join).getNextStartedActivity(), Activity.RESULT_CANCELED, null);
		join.findViewById(R.id.participate_btn).performClick();
		AppTestSupport.waitFor(join::isFinishing);

		Store.Participant joined = square.participants.get(0);
		assertEquals(me.id, joined.userId);
		assertEquals("我拍过很多海", joined.wantToSay);
		// The photo is uploaded under a key that starts with the user's id and "/personal/"; the
		// key itself is the failure message, so a wrong prefix shows what was stored.
		assertTrue(joined.referenceWorks, joined.referenceWorks.startsWith(me.id + "/personal/"));
		// The uploaded object must exist and be non-empty in the "candybean" bucket of the
		// service's local store.
		assertTrue(OSSServiceProvider.getService().getObjectFile("candybean", joined.referenceWorks).length() > 0);

		// Passing the join screen's OK to the detail makes it reload. Once the count reads one
		// participant, the join button is expected to be GONE because the user has now joined.
		shadowOf(detail).receiveResult(new Intent(detail, PersonalTailorParticipantActivity.class),
				Activity.RESULT_OK, null);
		AppTestSupport.waitFor(() -> "参与人:（1人）".equals(text(detail, R.id.count_view)));
		assertEquals(View.GONE, detail.findViewById(R.id.join_button).getVisibility());
	}

	@Test
	public void aPhotoOverSixMegabytesIsRefusedAndNotSent() throws Exception {
		Store.Square square = someonesSquare();
		PersonalTailorParticipantActivity join = join(openDetail(square));
		// 7 × 1024 × 1024 bytes is over the 6 MB limit in the toast, so the photo is refused and
		// mediaPath stays null.
		pickPhoto(join, file("big.jpg", 7 * 1024 * 1024));
		assertEquals("图片不能大于6M,请重新选择", ShadowToast.getTextOfLatestToast());
		assertNull(join.mediaPath);

		// Joining then goes without a file.
		join.findViewById(R.id.participate_btn).performClick();
		// With no accepted photo the join still goes through, and the participant is stored with a
		// null referenceWorks.
		AppTestSupport.waitFor(join::isFinishing);
		assertNull(square.participants.get(0).referenceWorks);
	}
}
