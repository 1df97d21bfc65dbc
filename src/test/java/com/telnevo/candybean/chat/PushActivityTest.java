/*
 * A Robolectric test of the inbox for progress messages sent as "admin_processmanager". It logs
 * in, adds a square on the backend and builds HomePageActivity, then feeds three messages carrying
 * a groupid and a JSON body. It opens that sender's conversation from the second tab and builds
 * PushActivity from the recorded Intent. It then checks the rows and the activity each row opens.
 * Last, it checks that confirming a long press removes every stored message of that row's group.
 */
package com.telnevo.candybean.chat;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import backend.BackendServer;
import backend.Store;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMMessage;
import com.easemob.chat.TextMessageBody;
import com.telnevo.candybean.AppTestSupport;
import com.telnevo.candybean.HomePageActivity;
import com.telnevo.candybean.R;
import com.telnevo.candybean.activity.mesactivity.TailorManagerActivity;
import com.telnevo.candybean.activity.mesactivity.TailorNodeActivity;
import com.telnevo.candybean.chat.db.PushMessageDao;
import com.telnevo.candybean.chat.domain.PushMessage;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

/** A system sender's inbox (PushActivity), opened from the Messages tab. */
@RunWith(RobolectricTestRunner.class)
public class PushActivityTest {
	private BackendServer backend;
	private ActivityController<HomePageActivity> controller;

	@Before
	public void setUp() throws Exception {
		backend = AppTestSupport.startBackend();
		EMChatManager.getInstance().logout();
	}

	@After
	public void tearDown() {
		controller.destroy();
		backend.stop();
	}

	/** A progress message about an order, as the backend pushes it through the chat service. */
	private static void progress(String groupId, int type, String information) throws InterruptedException {
		// The 5 ms gap gives each message a distinct, later time, as in
		// ChatAllHistoryFragmentTest.receiveText.
		Thread.sleep(5);
		EMMessage message = EMMessage.createReceiveMessage(EMMessage.Type.TXT);
		// All three messages share this sender, so they form one conversation; the final query
		// reads the stored messages by this same sender.
		message.setFrom("admin_processmanager");
		message.addBody(new TextMessageBody(information));
		message.setAttribute("groupid", groupId);
		// The body is built by concatenation, so information goes in unescaped and must hold no
		// quote or backslash. For example, type 3 and "x" give
		// {"userID":7,"type":3,"information":"x"}.
		message.setAttribute("body", "{\"userID\":7,\"type\":" + type + ",\"information\":\"" + information + "\"}");
		EMChatManager.getInstance().receiveMessage(message);
	}

	/**
	 * A ListView only creates child rows once laid out; the cast fails if the view is not a
	 * ListView.
	 */
	private static ListView laidOut(View list) {
		list.measure(0, 0);
		list.layout(0, 0, 480, 800);
		return (ListView) list;
	}

	/**
	 * Finds the first message of a group in the inbox's own list and fails the test if there is
	 * none. The index also serves as a child index: the unscrolled list starts at position 0, and
	 * all three rows fit in 800 px.
	 */
	private static int rowOf(PushActivity inbox, String groupId) {
		for (int i = 0; i < inbox.messages.size(); i++) {
			if (groupId.equals(inbox.messages.get(i).getGroupid())) {
				return i;
			}
		}
		throw new AssertionError("no row for " + groupId);
	}

	@Test
	public void progressMessagesOpenTheirOrderAndALongPressDeletesTheGroup() throws Exception {
		ChatAllHistoryFragmentTest.logIn(backend);
		// The same mobile that logIn used, so this is the logged-in user.
		Store.User me = backend.store().userByMobile("13800000009");
		Store.Square square = backend.store().addSquare(me.id, 2);
		square.customDiscourse = "谁来唱首歌";
		controller = Robolectric.buildActivity(HomePageActivity.class).setup();
		HomePageActivity home = controller.get();
		// One message names the square's id with type 3; two type-2 messages share group "41". All
		// three appear as separate rows.
		progress(square.id, 3, "有人参与了你的订制");
		progress("41", 2, "对方接受了订制");
		progress("41", 2, "对方发送了订制");
		((ViewGroup) home.findViewById(R.id.indicator)).getChildAt(1).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		ListView conversations = laidOut(home.findViewById(R.id.list));
		// The only conversation is the one from admin_processmanager, at row 0.
		conversations.performItemClick(conversations.getChildAt(0), 0, 0);
		Intent open = shadowOf(home).getNextStartedActivity();
		assertEquals(PushActivity.class.getName(), open.getComponent().getClassName());

		PushActivity inbox = Robolectric.buildActivity(PushActivity.class, open).setup().get();
		assertEquals("约会进度", ((TextView) inbox.findViewById(R.id.tv_title)).getText().toString());
		ListView list = laidOut(inbox.findViewById(R.id.lv_list));
		assertEquals(3, list.getChildCount());
		int order = rowOf(inbox, square.id);
		assertEquals("有人参与了你的订制",
				((TextView) list.getChildAt(order).findViewById(R.id.tv_message)).getText().toString());
		// The square's row opens TailorManagerActivity, carrying the group id as "dateId".
		list.performItemClick(list.getChildAt(order), order, 0);
		Intent detail = shadowOf(inbox).getNextStartedActivity();
		assertEquals(TailorManagerActivity.class.getName(), detail.getComponent().getClassName());
		assertEquals(square.id, detail.getStringExtra("dateId"));
		TailorManagerActivity manager = Robolectric.buildActivity(TailorManagerActivity.class, detail).setup().get();
		TextView title = (TextView) manager.findViewById(R.id.tv_cuscord_id);
		// The detail title is filled after a backend call, so the test waits for it before reading
		// the square's customDiscourse.
		AppTestSupport.waitFor(() -> title.getText().toString().startsWith("订制详情"));
		assertEquals("订制话语:谁来唱首歌",
				((TextView) manager.findViewById(R.id.tv_refer_discourse_content)).getText().toString());

		int custom = rowOf(inbox, "41");
		// A row of group "41" opens TailorNodeActivity instead.
		list.performItemClick(list.getChildAt(custom), custom, 0);
		assertEquals(TailorNodeActivity.class.getName(),
				shadowOf(inbox).getNextStartedActivity().getComponent().getClassName());
		// Calls the long-click listener directly with the row and position a long press would
		// pass.
		list.getOnItemLongClickListener().onItemLongClick(list, list.getChildAt(custom), custom, 0);
		// Confirms the dialog that the long press opened.
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Lets the deletion posted to the main thread run before the database is read.
		shadowOf(Looper.getMainLooper()).idle();
		String userId = String.valueOf(me.id);
		// Only the square's message is left, so both stored messages of group "41" were removed,
		// not just the row that was pressed.
		List<PushMessage> left = new PushMessageDao(inbox).queryMessage("admin_processmanager", userId);
		assertEquals(1, left.size());
		assertEquals(square.id, left.get(0).getGroupid());
	}
}
