/*
 * Covers the contacts screen reached from the Me tab and the RelationActivity lists it opens. The
 * fixture gives the logged-in user two friends, one mutual follow and one extra fan. That makes
 * the counts 2 friends, 1 following, 2 fans and 1 mutual. openList clicks a count, builds the
 * started RelationActivity and waits for its adapter to fill, and nameAt renders a row to read its
 * name. Tapping a row opens a chat. A row's action area deletes a friend or follows a fan after a
 * confirm dialog, and the store is then checked directly.
 */
package com.telnevo.candybean.activity.link.tab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import backend.BackendServer;
import backend.Store;

import com.telnevo.candybean.AppTestSupport;
import com.telnevo.candybean.MeTabTestSupport;
import com.telnevo.candybean.R;
import com.telnevo.candybean.chat.ChatActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ContactActivityTest {
	private BackendServer backend;
	private Store.User me;
	private Store.User amy;
	private Store.User bob;
	private Store.User cat;

	@Before
	public void setUp() throws Exception {
		backend = AppTestSupport.startBackend();
		me = MeTabTestSupport.addUser(backend, "小美");
		amy = MeTabTestSupport.addUser(backend, "阿美");
		bob = MeTabTestSupport.addUser(backend, "阿宝");
		cat = MeTabTestSupport.addUser(backend, "小猫");
		// addFriends records the friendship separately from the follows map.
		backend.store().addFriends(me.id, amy.id);
		backend.store().addFriends(me.id, bob.id);
		follow(me, cat);
		follow(cat, me);
		// bob follows me without being followed back, so he is the fan that me can still follow.
		follow(bob, me);
		MeTabTestSupport.logIn(me);
	}

	@After
	public void tearDown() {
		backend.stop();
	}

	private void follow(Store.User a, Store.User b) {
		// follows maps a follower id to the set of ids followed; computeIfAbsent creates the set
		// on first use.
		backend.store().follows.computeIfAbsent(a.id, k -> new java.util.HashSet<>()).add(b.id);
	}

	private RelationActivity openList(ContactActivity contacts, int countId) throws Exception {
		contacts.findViewById(countId).performClick();
		Intent intent = shadowOf(contacts).getNextStartedActivity();
		RelationActivity list = Robolectric.buildActivity(RelationActivity.class, intent).setup().get();
		// Items arrive asynchronously, so the list is returned only once it is non-empty.
		AppTestSupport.waitFor(() -> list.adapter.items.size() > 0);
		return list;
	}

	private static String nameAt(RelationActivity list, int position) {
		ListView view = (ListView) list.findViewById(R.id.pull_refresh_list);
		// Builds a fresh row view for the position, without scrolling, and reads its name text.
		return ((TextView) view.getAdapter().getView(position, null, view).findViewById(R.id.user_name_text))
				.getText().toString();
	}

	@Test
	public void countsListsFilterDeleteAndChatFromTheMeTab() throws Exception {
		Intent intent = MeTabTestSupport.tapMeRow(R.id.setting_row_contacts);
		assertEquals(ContactActivity.class.getName(), intent.getComponent().getClassName());
		ContactActivity contacts = Robolectric.buildActivity(ContactActivity.class, intent).setup().get();
		TextView friends = (TextView) contacts.findViewById(R.id.tv_friends);
		// Each count label holds a caption, a newline and the count followed by 人.
		AppTestSupport.waitFor(() -> friends.getText().toString().equals("好友\n2人"));
		assertEquals("关注\n1人", ((TextView) contacts.findViewById(R.id.tv_attention)).getText().toString());
		assertEquals("粉丝\n2人", ((TextView) contacts.findViewById(R.id.tv_fans)).getText().toString());
		assertEquals("互粉\n1人", ((TextView) contacts.findViewById(R.id.tv_mutual_fans)).getText().toString());

		RelationActivity list = openList(contacts, R.id.tv_friends);
		assertEquals(2, list.adapter.getCount());
		EditText search = (EditText) list.findViewById(R.id.et_serch);
		// Filtering by a character found in only one friend's name leaves a single row; clearing
		// the text restores both.
		search.setText("宝");
		AppTestSupport.waitFor(() -> list.adapter.items.size() == 1);
		assertEquals("阿宝", nameAt(list, 0));
		search.setText("");
		AppTestSupport.waitFor(() -> list.adapter.items.size() == 2);

		ListView view = (ListView) list.findViewById(R.id.pull_refresh_list);
		// Row 0 is amy, as the chat's userId confirms.
		view.performItemClick(view.getAdapter().getView(0, null, view), 0, 0);
		Intent chat = shadowOf(list).getNextStartedActivity();
		assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
		assertEquals(String.valueOf(amy.id), chat.getStringExtra("userId"));

		// On a friend row the action asks for confirmation; confirming removes the friendship in
		// the store, drops the row and closes the dialog.
		view.getAdapter().getView(0, null, view).findViewById(R.id.delete_item_layout).performClick();
		Dialog confirm = ShadowDialog.getLatestDialog();
		confirm.findViewById(R.id.dialog_confirm).performClick();
		AppTestSupport.waitFor(() -> list.adapter.items.size() == 1);
		assertFalse(confirm.isShowing());
		assertFalse(backend.store().friends.get(me.id).contains(amy.id));
	}

	@Test
	public void followingAFanAndCancellingAConfirm() throws Exception {
		ContactActivity contacts = Robolectric.buildActivity(ContactActivity.class).setup().get();
		RelationActivity fans = openList(contacts, R.id.tv_fans);
		ListView view = (ListView) fans.findViewById(R.id.pull_refresh_list);
		// Fan order is not fixed, so bob's row is found by name: row 0 if it shows 阿宝, else row 1.
		int bobRow = nameAt(fans, 0).equals("阿宝") ? 0 : 1;
		// For a fan that me does not follow, the row's action reads 关注.
		assertEquals("关注", ((TextView) view.getAdapter().getView(bobRow, null, view)
				.findViewById(R.id.delete_item_text)).getText().toString());

		view.getAdapter().getView(bobRow, null, view).findViewById(R.id.delete_item_layout).performClick();
		// Cancelling the dialog leaves the follow unmade in the store.
		ShadowDialog.getLatestDialog().findViewById(R.id.dialog_cancel).performClick();
		assertFalse(backend.store().isFollowing(me.id, bob.id));

		view.getAdapter().getView(bobRow, null, view).findViewById(R.id.delete_item_layout).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm).performClick();
		// After confirming, the fans list drops to one row and the store records me following bob.
		AppTestSupport.waitFor(() -> fans.adapter.items.size() == 1);
		assertTrue(backend.store().isFollowing(me.id, bob.id));
	}
}
