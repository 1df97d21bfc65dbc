/*
 * Drives TailorManagerActivity under Robolectric against an in-process backend. It checks which
 * controls each role sees for a square in a given struts state, and how their actions change the
 * backend's Store. Each test builds a square directly in the store, opens the screen as one user
 * through open, then waits in loaded until the fetched order shows the expected state and no
 * progress dialog remains. Between opens, tests edit square fields to jump to later states, so the
 * same Store objects serve as fixture and as assertion target.
 */
package com.telnevo.candybean.activity.mesactivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import backend.BackendServer;
import backend.Store;

import com.alibaba.sdk.android.oss.OSSServiceProvider;
import com.telnevo.candybean.AppTestSupport;
import com.telnevo.candybean.InernationalApp;
import com.telnevo.candybean.R;
import com.telnevo.candybean.activity.common.ShowPicListAcvitity;

import java.io.File;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** A custom square's order (square!explorationShow) and what its publisher and participants do. */
@RunWith(RobolectricTestRunner.class)
public class TailorManagerActivityTest {
	/**
	 * Started fresh in setUp and stopped in tearDown, so no store data carries from one test to
	 * the next.
	 */
	private BackendServer backend;
	/**
	 * Publisher and two participants; square() always adds her before him, which is why her row is
	 * the first child of the participant list.
	 */
	private Store.User me, her, him;
	/**
	 * The gift attached to every square; its price is the exact amount the balance assertions
	 * expect to move.
	 */
	private Store.Gift rose;

	@Before
	public void setUp() throws Exception {
		backend = AppTestSupport.startBackend();
		me = DateTestSupport.account(backend, "13800000001");
		her = DateTestSupport.account(backend, "13800000002");
		him = DateTestSupport.account(backend, "13800000003");
		rose = DateTestSupport.rose(backend);
	}

	@After
	public void tearDown() {
		backend.stop();
	}

	/** My request square (the rose paid at publish) that she and he joined, in the given state. */
	private Store.Square square(int struts) {
		// The square is created with my id and 1 as its second argument; gift, customType, dream
		// and struts are then set on the returned object, which the activity reads when it loads.
		Store.Square square = backend.store().addSquare(me.id, 1);
		square.giftId = rose.id;
		square.customType = 3;
		square.dream = "拍张照";
		square.struts = struts;
		// Order matters here: her participant is added first, so tests can address her row as
		// child 0.
		for (Store.User user : new Store.User[] {her, him}) {
			Store.Participant participant = new Store.Participant();
			participant.userId = user.id;
			square.participants.add(participant);
		}
		return square;
	}

	/** The order as that user sees it, opened the way a square row or a system message opens it. */
	private TailorManagerActivity open(Store.User user, Store.Square square) throws Exception {
		// Logs in before building the activity, so the screen built next runs as that user.
		DateTestSupport.logIn(user);
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), TailorManagerActivity.class)
				.putExtra("dateId", square.id);
		// setup() drives create, start and resume, but the order data arrives afterwards, hence
		// the wait in loaded.
		TailorManagerActivity order = Robolectric.buildActivity(TailorManagerActivity.class, intent).setup().get();
		loaded(order, square.struts);
		return order;
	}

	private static void loaded(TailorManagerActivity order, int struts) throws Exception {
		// Waits on three things together: the expected struts, a bottom bar that is no longer
		// INVISIBLE, and no progress dialog showing. Checking the state alone could pass before
		// the screen has finished applying it.
		AppTestSupport.waitFor(() -> order.customSquare != null && order.customSquare.getStruts() == struts
				&& order.bottomBar.getVisibility() != View.INVISIBLE
				&& (order.dialogView == null || !order.dialogView.isShowing()));
	}

	private static int shown(TailorManagerActivity order, int id) {
		return order.findViewById(id).getVisibility();
	}

	/**
	 * Presses the positive button of the newest AlertDialog, the confirmation that each action
	 * button raises.
	 */
	private static void confirm() {
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
	}

	@Test
	public void publisherChoosesAParticipantWhoSendsThenConfirmsFinished() throws Exception {
		// Starts in struts 3 with both participants; choosing her moves the square to 5, records
		// her as chosen, and drops the count from the participant title.
		Store.Square square = square(3);
		TailorManagerActivity order = open(me, square);
		assertEquals("参与人（2人）", ((TextView) order.findViewById(R.id.tv_participant)).getText().toString());
		assertEquals(View.VISIBLE, shown(order, R.id.btn_refer_order_action_2));
		View herRow = ((android.view.ViewGroup) order.findViewById(R.id.lv_mes_search_other)).getChildAt(0);
		// Child 0 is her row because square() adds her first.
		herRow.findViewById(R.id.btn_work_choose).performClick();
		confirm();
		loaded(order, 5);
		assertEquals(her.id, square.chosenId);
		assertEquals("参与人", ((TextView) order.findViewById(R.id.tv_participant)).getText().toString());

		// Chosen, she sees the send button and a countdown; sending starts MediaPrepareActivity
		// with media type 2 and the square id.
		TailorManagerActivity hers = open(her, square);
		assertEquals(View.VISIBLE, shown(hers, R.id.btn_edit_order_send_content));
		assertEquals(View.VISIBLE, shown(hers, R.id.tv_time_count));
		hers.findViewById(R.id.btn_edit_order_send_content).performClick();
		Intent send = shadowOf(hers).getNextStartedActivity();
		assertEquals(MediaPrepareActivity.class.getName(), send.getComponent().getClassName());
		assertEquals(2, send.getIntExtra("confirm_mediatype", 0));
		assertEquals(square.id, send.getStringExtra("confirm_give_dateID"));
		// He was not chosen, so he gets a notice and the bottom action area is gone.
		TailorManagerActivity his = open(him, square);
		assertEquals(View.VISIBLE, shown(his, R.id.tv_notice_order));
		assertEquals(View.GONE, shown(his, R.id.rl_bottom_action));

		// Simulates her upload by adding a work path and setting struts 6 directly in the store,
		// which the next open reads.
		square.workPaths.add(her.id + "/PrivateCustomMade/" + square.id + "/1.jpg");
		square.struts = 6;
		// Confirming through action 3 returns the square to 1 and credits her exactly one rose
		// price on top of this value.
		double before = her.balance;
		TailorManagerActivity mine = open(me, square);
		assertEquals(View.VISIBLE, shown(mine, R.id.btn_refer_order_action_3));
		assertEquals(View.VISIBLE, shown(mine, R.id.btn_refer_order_action_4));
		mine.findViewById(R.id.btn_refer_order_action_3).performClick();
		confirm();
		loaded(mine, 1);
		assertEquals(before + rose.price, her.balance, 0.001);
	}

	@Test
	public void participantSignsOutAndPublisherCancelsForARefund() throws Exception {
		// In state 3 a participant can quit through action 1; after confirming, the screen
		// finishes and only one participant remains.
		Store.Square square = square(3);
		TailorManagerActivity his = open(him, square);
		assertEquals(View.VISIBLE, shown(his, R.id.btn_refer_order_action_1));
		his.findViewById(R.id.btn_refer_order_action_1).performClick();
		confirm();
		AppTestSupport.waitFor(his::isFinishing);
		assertEquals(1, square.participants.size());

		// Cancelling through the publisher's action 2 sets struts to 2 and refunds the rose price
		// to my balance.
		double paid = me.balance;
		TailorManagerActivity mine = open(me, square);
		mine.findViewById(R.id.btn_refer_order_action_2).performClick();
		confirm();
		AppTestSupport.waitFor(mine::isFinishing);
		assertEquals(2, square.struts);
		assertEquals(paid + rose.price, me.balance, 0.001);
	}

	@Test
	public void notFinishedTakesTheTypedReason() throws Exception {
		// State 6 with her chosen and a work uploaded, so the publisher is offered action 4.
		Store.Square square = square(6);
		square.chosenId = her.id;
		square.workPaths.add(her.id + "/PrivateCustomMade/" + square.id + "/1.jpg");
		TailorManagerActivity mine = open(me, square);
		mine.findViewById(R.id.btn_refer_order_action_4).performClick();
		// Action 4 opens a dialog with a reason field; the text typed there goes in through
		// btn_dialog_cancel, moves the order to 7 and is stored as notFinishedReason.
		Dialog reason = ShadowDialog.getLatestDialog();
		((EditText) reason.findViewById(R.id.et_dialog_input_reason)).setText("不是我要的");
		reason.findViewById(R.id.btn_dialog_cancel).performClick();
		loaded(mine, 7);
		assertEquals("不是我要的", square.notFinishedReason);
	}

	@Test
	public void aSamplePictureOpensAndALongPressDownloadsIt() throws Exception {
		// Initialises the application and points the OSS service at the test context, so
		// getObjectFile resolves to a local file.
		InernationalApp.getInstance().onCreate();
		OSSServiceProvider.getService().setApplicationContext(RuntimeEnvironment.getApplication());
		String key = her.id + "/PrivateCustomMade/s1/2.jpg";
		// A three-byte object stored under the key in bucket candybean; the downloaded copy is
		// later checked for that same length of 3.
		File object = OSSServiceProvider.getService().getObjectFile("candybean", key);
		object.getParentFile().mkdirs();
		Files.write(object.toPath(), new byte[] {1, 2, 3});
		Store.Square square = square(6);
		square.chosenId = her.id;
		square.workPaths.add(key);
		TailorManagerActivity mine = open(me, square);
		// The first picture slot shows the first work path; clicking it opens ShowPicListAcvitity
		// with the key appended to the file host address.
		View picture = mine.findViewById(R.id.iv_path_pic1);
		picture.performClick();
		Intent show = shadowOf(mine).getNextStartedActivity();
		assertEquals(ShowPicListAcvitity.class.getName(), show.getComponent().getClassName());
		assertEquals("http://files.appsite.example/" + key, show.getStringArrayListExtra("piclist").get(0));

		// A long press asks to save; once confirmed, the object is written into the candy dir's
		// download folder, named 2.jpg like the key's last segment.
		picture.performLongClick();
		confirm();
		File saved = new File(InernationalApp.getInstance().getCandyDir(), "download/2.jpg");
		AppTestSupport.waitFor(() -> saved.length() == 3);
		assertTrue(saved.isFile());
	}
}
