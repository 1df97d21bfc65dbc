/*
 * Exercises the one-to-one chat screen opened for a user id, on top of the chat manager singleton
 * and a local backend. setUp logs the chat manager out so no session carries over, then logs in
 * through the history-list test's helpers, which also deliver incoming text messages. Each test
 * opens ChatActivity with open(), and tearDown destroys that controller before stopping the
 * backend.
 */
package com.telnevo.candybean.chat;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import backend.BackendServer;

import com.easemob.chat.CmdMessageBody;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;
import com.easemob.chat.TextMessageBody;
import com.telnevo.candybean.AppTestSupport;
import com.telnevo.candybean.HomePageActivity;
import com.telnevo.candybean.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ChatActivityTest {
	private BackendServer backend;
	private ActivityController<ChatActivity> chat;

	@Before
	public void setUp() throws Exception {
		backend = AppTestSupport.startBackend();
		EMChatManager.getInstance().logout();
		ChatAllHistoryFragmentTest.logIn(backend);
	}

	@After
	public void tearDown() {
		// chat is set by open(), which every test calls, so it is not null here.
		chat.destroy();
		backend.stop();
	}

	private ChatActivity open(String userId) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class)
				.putExtra("userId", userId);
		chat = Robolectric.buildActivity(ChatActivity.class, intent).setup();
		return chat.get();
	}

	private static String row(ListView list, int position) {
		// A ListView creates no children until measured and laid out; 480x800 gives room for the
		// rows read here.
		list.measure(0, 0);
		list.layout(0, 0, 480, 800);
		return ((TextView) list.getChildAt(position).findViewById(R.id.tv_chatcontent)).getText()
				.toString();
	}

	@Test
	public void earlierMessagesShowAndATypedOneIsSent() {
		// A message received before opening must show as the first row and be marked read once the
		// screen opens.
		ChatAllHistoryFragmentTest.receiveText("7", "你好");
		ChatActivity activity = open("7");
		ListView list = (ListView) activity.findViewById(R.id.list);
		assertEquals("你好", row(list, 0));
		EMConversation conversation = EMChatManager.getInstance().getConversation("7");
		assertEquals("opening reads the conversation", 0, conversation.getUnreadMsgCount());

		((EditText) activity.findViewById(R.id.et_sendmessage)).setText("在吗");
		activity.findViewById(R.id.btn_send).performClick();
		// Runs the work the send posts before the conversation and list are checked.
		shadowOf(Looper.getMainLooper()).idle();

		EMMessage sent = conversation.getLastMessage();
		assertEquals("7", sent.getTo());
		assertEquals("在吗", ((TextMessageBody) sent.getBody()).getMessage());
		assertEquals("在吗", row(list, 1));
		// A sent message also clears the input field.
		assertEquals("", ((EditText) activity.findViewById(R.id.et_sendmessage)).getText().toString());

		ChatAllHistoryFragmentTest.receiveText("7", "在的");
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("在的", row(list, 2));
	}

	@Test
	public void blankMessageIsNotSent() {
		ChatActivity activity = open("7");
		((EditText) activity.findViewById(R.id.et_sendmessage)).setText("   ");
		activity.findViewById(R.id.btn_send).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// Whitespace only is treated as empty, so nothing is added to the conversation.
		assertEquals(0, EMChatManager.getInstance().getConversation("7").getMsgCount());
		assertEquals("不能发送空消息", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void chatTypeCommandReachesTheChatWithThatUser() {
		ActivityController<HomePageActivity> home = Robolectric.buildActivity(HomePageActivity.class)
				.setup();
		ChatActivity activity = open("7");
		// Only the command for user 7 matches this chat; the later one for user 8 must not
		// overwrite type 2.
		receiveChatType("7", 2);
		receiveChatType("8", 1);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(2, activity.chatType);
		home.destroy();
	}

	private static void receiveChatType(String userId, int type) {
		// A CMD message from admin with action chattype carries the user id and type as attributes
		// and is handed to the chat manager as an incoming message.
		EMMessage cmd = EMMessage.createReceiveMessage(EMMessage.Type.CMD);
		cmd.setFrom("admin");
		cmd.addBody(new CmdMessageBody("chattype"));
		cmd.setAttribute("userId", userId);
		cmd.setAttribute("chattype", type);
		EMChatManager.getInstance().receiveMessage(cmd);
	}
}
