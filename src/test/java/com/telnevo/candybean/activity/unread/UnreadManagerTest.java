package com.telnevo.candybean.activity.unread;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import com.google.gson.Gson;
import com.telnevo.candybean.InernationalApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Unread marks: counted per list or item for the current user, cleared by item or by list. */
@RunWith(RobolectricTestRunner.class)
public class UnreadManagerTest {
	private final Context app = RuntimeEnvironment.getApplication();
	private final UnreadStore store = new UnreadStore(app);
	private final UnreadManager manager = UnreadManager.getInstance();

	private void as(long userId) {
		app.getSharedPreferences("user", Context.MODE_PRIVATE).edit().putLong("userId", userId).commit();
		InernationalApp.cachedUserId = 0;
	}

	private UnreadItem mark(String msgId, long userId, String parentId, String nodeId) {
		UnreadItem item = new Gson().fromJson(
				"{\"parentid\":\"" + parentId + "\",\"nodeid\":\"" + nodeId + "\"}", UnreadItem.class);
		item.setUserId(userId);
		item.setMsgId(msgId);
		return store.saveItem(item);
	}

	@Test
	public void marksCountPerUserAndClearByItemOrList() {
		mark("m1", 5, "8", "a");
		mark("m2", 5, "8", "b");
		mark("m3", 5, "9", "c");
		mark("m4", 6, "8", "a");
		assertNull("a message is stored once", mark("m1", 5, "8", "a"));

		as(5);
		assertEquals(2, manager.getNodeUnreadCount("8", app));
		assertEquals(1, manager.getNodeUnreadCount("a", app));
		manager.incrementUnread("a", "5", app);
		assertEquals(0, manager.getNodeUnreadCount("a", app));
		assertEquals(1, manager.getNodeUnreadCount("8", app));
		manager.decrementUnread("9", "5", app);
		assertEquals(0, manager.getNodeUnreadCount("9", app));

		as(6);
		assertEquals("another user's marks stay", 1, manager.getNodeUnreadCount("a", app));
	}
}
