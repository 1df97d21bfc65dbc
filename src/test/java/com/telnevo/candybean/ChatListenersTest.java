/*
 * Tests the home activity's chat listeners by feeding messages to the chat manager. It then checks
 * the tab-1 badge, the unread store, the broadcasts and the push-message database. Each test
 * starts the backend, logs the chat manager out and clears the cached user id, so the home starts
 * as a guest. After messages are delivered the main looper is idled, so that posted UI updates run
 * before the asserts.
 */
package com.telnevo.candybean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import backend.BackendServer;

import com.easemob.chat.CmdMessageBody;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMMessage;
import com.easemob.chat.TextMessageBody;
import com.telnevo.candybean.activity.unread.UnreadStore;
import com.telnevo.candybean.chat.db.PushMessageDao;
import com.telnevo.candybean.chat.domain.PushMessage;

import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The home's chat listeners: the unread badge of tab 1, offline messages, system messages. */
@RunWith(RobolectricTestRunner.class)
public class ChatListenersTest {
	private BackendServer backend;
	private ActivityController<HomePageActivity> controller;
	private HomePageActivity activity;

	@Before
	public void setUp() throws Exception {
		backend = AppTestSupport.startBackend();
		EMChatManager.getInstance().logout();
		// A guest: no user id cached by an earlier test in this JVM.
		InernationalApp.cachedUserId = 0;
		controller = Robolectric.buildActivity(HomePageActivity.class).setup();
		activity = controller.get();
	}

	@After
	public void tearDown() {
		controller.destroy();
		backend.stop();
	}

	/**
	 * Builds a received text message from the given sender.
	 */
	private static EMMessage text(String from, String text) {
		EMMessage message = EMMessage.createReceiveMessage(EMMessage.Type.TXT);
		message.setFrom(from);
		message.addBody(new TextMessageBody(text));
		return message;
	}

	private TextView badge() {
		// Tab 1 of the indicator bar; its count label is the badge.
		View tab = ((ViewGroup) activity.findViewById(R.id.indicator)).getChildAt(1);
		return (TextView) tab.findViewById(R.id.minu_view_number);
	}

	@Test
	public void newAndOfflineMessagesCountOnTheMessagesTab() {
		EMChatManager.getInstance().receiveMessage(text("7", "你好"));
		// Listener work posts back to the main looper, so it has to run before the badge is read.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(View.VISIBLE, badge().getVisibility());
		assertEquals("1", badge().getText().toString());

		EMMessage unreadsub = EMMessage.createReceiveMessage(EMMessage.Type.CMD);
		unreadsub.addBody(new CmdMessageBody("unreadsub"));
		// A command message named unreadsub carries an unread mark as JSON in its unread
		// attribute.
		unreadsub.setAttribute("unread", "{\"parentid\":\"date\",\"nodeid\":\"12\"}");
		EMChatManager.getInstance().receiveOfflineMessages(
				Arrays.asList(text("8", "早"), text("7", "在吗"), unreadsub));
		shadowOf(Looper.getMainLooper()).idle();
		// The one earlier message plus the two offline texts gives 3; the command message does not
		// add to the count.
		assertEquals("3", badge().getText().toString());

		// The mark is looked up by the command message's id, with parentid and nodeid taken from
		// the JSON.
		Cursor cursor = new UnreadStore(activity).getReadableDatabase().rawQuery(
				"SELECT parentid, nodeid FROM unread WHERE msgid = ?",
				new String[] { unreadsub.getMsgId() });
		assertTrue("the offline unread mark is stored", cursor.moveToFirst());
		assertEquals("date", cursor.getString(0));
		assertEquals("12", cursor.getString(1));
		cursor.close();
	}

	@Test
	public void systemMessagesAreKeptForTheirInboxAndAnnounced() {
		// Sent from admin_processmanager, this message is expected in that sender's inbox together
		// with its groupid and parsed body.
		EMMessage progress = text("admin_processmanager", "对方同意了约会");
		progress.setAttribute("groupid", "31");
		progress.setAttribute("body", "{\"userID\":7,\"type\":1,\"information\":\"对方同意了约会\"}");
		EMChatManager.getInstance().receiveMessage(progress);
		EMChatManager.getInstance().receiveMessage(text("7", "普通消息"));
		shadowOf(Looper.getMainLooper()).idle();

		List<Intent> broadcasts = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
		// Only the last broadcast is checked, so the system message has to be announced after
		// anything else that was sent.
		Intent last = broadcasts.get(broadcasts.size() - 1);
		assertEquals("com.telnevo.candybean.service.MyPushMessageReceiver", last.getAction());
		assertEquals("admin_processmanager", last.getStringExtra("from"));

		PushMessageDao dao = new PushMessageDao(activity);
		// The inbox is keyed by the userId in the user prefs, turned into text; for this guest it
		// is 0.
		String me = activity.getSharedPreferences("user", 0).getLong("userId", 0) + "";
		List<PushMessage> inbox = dao.queryMessage("admin_processmanager", me);
		assertEquals(1, inbox.size());
		assertEquals("31", inbox.get(0).getGroupid());
		assertEquals(1, inbox.get(0).getBody().get("type"));
		// The ordinary text from 7 is not stored in the inbox.
		assertEquals(0, dao.queryMessage("7", me).size());
		assertEquals(1, dao.queryunreadcount("admin_processmanager", me));

		// Marking as read and deleting both work by group id.
		dao.readProgressMessages("31");
		assertEquals(0, dao.queryunreadcount("admin_processmanager", me));
		dao.deleteMessage("31");
		assertEquals(0, dao.queryMessage("admin_processmanager", me).size());
	}
}
