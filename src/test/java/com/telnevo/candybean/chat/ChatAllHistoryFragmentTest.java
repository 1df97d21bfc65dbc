/*
 * Robolectric tests of the conversation list on HomePageActivity's second indicator tab. Each test
 * follows the same order: it logs in a user on the local backend and the chat manager, then feeds
 * in incoming texts. Only then does it build HomePageActivity and click the tab. It idles the main
 * looper and lays the ListView out by hand, then checks the rows and the Intent that a row click
 * records. logIn and receiveText are package-level static helpers, and PushActivityTest reuses
 * them.
 */
package com.telnevo.candybean.chat;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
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
import com.telnevo.candybean.activity.unread.UnreadManager;
import com.telnevo.candybean.item.UserInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ChatAllHistoryFragmentTest {
	/**
	 * A new backend per test: setUp starts it and tearDown stops it.
	 */
	private BackendServer backend;
	/**
	 * Stays null until a test builds the activity, which is why tearDown checks it before
	 * destroying.
	 */
	private ActivityController<HomePageActivity> controller;

	@Before
	public void setUp() throws Exception {
		backend = AppTestSupport.startBackend();
		// Each test begins logged out of the chat manager; logIn logs in again where a test needs
		// a user.
		EMChatManager.getInstance().logout();
	}

	@After
	public void tearDown() {
		if (controller != null) {
			controller.destroy();
		}
		backend.stop();
	}

	/** A user who logged in before, on the backend and the chat service. */
	static void logIn(BackendServer backend) {
		Store.User user = backend.store().addUser("13800000009", "digest");
		user.token = "token-9";
		user.gender = "女";
		user.birthday = "1992-02-02";
		user.headImg = "head/9.jpg";
		Context app = RuntimeEnvironment.getApplication();
		// commit() writes synchronously, so both preference files hold the session before any
		// activity reads them. The hx id is "u" plus the user id, so id 3 gives "u3".
		app.getSharedPreferences("user", Context.MODE_PRIVATE).edit().putString("mobile", user.mobile)
				.putString("token", user.token).putLong("userId", user.id)
				.putBoolean("alertShown_" + user.id, true).commit();
		app.getSharedPreferences("hx", Context.MODE_PRIVATE).edit().putString("hxId", "u" + user.id)
				.putString("password", user.hxPassword).commit();
		EMChatManager.getInstance().login("u" + user.id, user.hxPassword, null);
	}

	/** A chat message from another user, a few milliseconds after the one before. */
	static void receiveText(String from, String text) {
		try {
			// The 5 ms gap gives each message a later time than the one before, so the
			// newest-first order that the tests assert does not depend on chance.
			Thread.sleep(5);
		} catch (InterruptedException e) {
			// Turns an interruption into a test failure, since this helper declares no checked
			// exception.
			throw new AssertionError(e);
		}
		EMMessage message = EMMessage.createReceiveMessage(EMMessage.Type.TXT);
		message.setFrom(from);
		message.addBody(new TextMessageBody(text));
		EMChatManager.getInstance().receiveMessage(message);
	}

	/**
	 * Reads the text of the TextView with the given id inside one list row.
	 */
	private static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	@Test
	public void messagesTabListsConversationsAndOpensChat() {
		logIn(backend);
		UserInfo viewed = new UserInfo();
		viewed.setUserID(7);
		viewed.setNickName("小红");
		// The nickname for user 7 is saved locally, so the row for sender "7" can show 小红 rather
		// than the id.
		UnreadManager.getInstance().saveUserInfo(viewed, RuntimeEnvironment.getApplication());
		// One system message, then two from "7": that gives two conversations, with "7" the
		// newest, holding 2 unread messages and the last text 在吗.
		receiveText("admin_system", "欢迎");
		receiveText("7", "你好");
		receiveText("7", "在吗");

		controller = Robolectric.buildActivity(HomePageActivity.class).setup();
		HomePageActivity activity = controller.get();
		((ViewGroup) activity.findViewById(R.id.indicator)).getChildAt(1).performClick();
		// Runs the work posted to the main thread by the tab switch before the list is read.
		shadowOf(Looper.getMainLooper()).idle();
		ListView list = (ListView) activity.findViewById(R.id.list);
		// A ListView creates its row views only when laid out; without measure and layout,
		// getChildCount would stay 0.
		list.measure(0, 0);
		list.layout(0, 0, 480, 800);
		assertEquals(2, list.getChildCount());

		View newest = list.getChildAt(0);
		assertEquals("小红", text(newest, R.id.tv_name));
		assertEquals("在吗", text(newest, R.id.tv_message));
		assertEquals("2", text(newest, R.id.unread_msg_number));
		assertEquals("系统消息", text(list.getChildAt(1), R.id.tv_name));

		list.performItemClick(newest, 0, 0);
		// Robolectric records the Intent instead of starting ChatActivity.
		Intent next = shadowOf(activity).getNextStartedActivity();
		assertEquals(ChatActivity.class.getName(), next.getComponent().getClassName());
		assertEquals("7", next.getStringExtra("userId"));
	}

	@Test
	public void userKnownByIdIsLoadedAndSystemSenderOpensItsInbox() throws Exception {
		logIn(backend);
		// Unlike 小红 in the first test, this user is known only to the backend, so the row's name
		// must be fetched by id.
		Store.User other = backend.store().addUser("13800000008", "digest");
		other.nickName = "小兰";
		receiveText("admin_system", "欢迎");
		receiveText(String.valueOf(other.id), "hi");
		controller = Robolectric.buildActivity(HomePageActivity.class).setup();
		HomePageActivity activity = controller.get();
		((ViewGroup) activity.findViewById(R.id.indicator)).getChildAt(1).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		ListView list = (ListView) activity.findViewById(R.id.list);
		list.measure(0, 0);
		list.layout(0, 0, 480, 800);
		// The name arrives after a backend call, so the test polls row 0 rather than asserting at
		// once.
		AppTestSupport.waitFor(() -> "小兰".equals(text(list.getChildAt(0), R.id.tv_name)));
		// The message from the other user is newer, so the system conversation is row 1.
		list.performItemClick(list.getChildAt(1), 1, 0);
		Intent next = shadowOf(activity).getNextStartedActivity();
		assertEquals(PushActivity.class.getName(), next.getComponent().getClassName());
		// The system sender's inbox takes the extras "userid" and "nickname", not the "userId"
		// that ChatActivity got.
		assertEquals("admin_system", next.getStringExtra("userid"));
		assertEquals("系统消息", next.getStringExtra("nickname"));
	}
}
