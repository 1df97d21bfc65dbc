package com.telnevo.candybean.activity.setactivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import backend.BackendServer;
import backend.Store;

import com.telnevo.candybean.AppTestSupport;
import com.telnevo.candybean.HomePageActivity;
import com.telnevo.candybean.R;
import com.telnevo.candybean.UserDetailsActivity;
import com.telnevo.candybean.item.DY;

import java.util.HashSet;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** The dynamics feeds (issue 12 job a). */
@RunWith(RobolectricTestRunner.class)
public class FriendsActivityTest {
	private BackendServer backend;
	private Store.User me, friend;

	@Before
	public void setUp() throws Exception {
		backend = AppTestSupport.startBackend();
		me = MeTabSupport.logIn(backend);
		friend = backend.store().addUser("13900000022", "digest");
		friend.nickName = "小美";
		backend.store().friends.computeIfAbsent(me.id, k -> new HashSet<>()).add(friend.id);
		backend.store().friends.computeIfAbsent(friend.id, k -> new HashSet<>()).add(me.id);
	}

	@After
	public void tearDown() {
		backend.stop();
	}

	private Store.Dynamic post(Store.User user, String text) {
		return backend.store().addDynamic(user.id, text, "上海", List.of(), null);
	}

	private static ListView list(FriendsActivity feed) {
		return (ListView) feed.findViewById(R.id.dynamic_list);
	}

	private static String contentAt(FriendsActivity feed, int position) {
		return ((DY) list(feed).getAdapter().getItem(position)).getDynamicContent();
	}

	@Test
	public void theMeTabFeedShowsFriendsPostsAndDeletesOnlyMine() throws Exception {
		post(friend, "朋友的动态");
		Store.Dynamic mine = post(me, "我的动态");
		post(backend.store().addUser("13900000023", "digest"), "陌生人的动态");
		HomePageActivity home = MeTabSupport.meTab();
		FriendsActivity feed = MeTabSupport.open(home, R.id.setting_row_dynamics, FriendsActivity.class);
		assertEquals("唠叨小窝", ((TextView) feed.findViewById(R.id.title_view)).getText().toString());
		assertEquals(View.VISIBLE, feed.findViewById(R.id.pub_dynamic_button).getVisibility());
		AppTestSupport.waitFor(() -> list(feed).getAdapter().getCount() == 2);
		assertEquals("我的动态", contentAt(feed, 0));
		assertEquals("朋友的动态", contentAt(feed, 1));

		AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
		list(feed).getOnItemLongClickListener().onItemLongClick(list(feed), null, 1, 1);
		assertSame(before, ShadowAlertDialog.getLatestAlertDialog());

		list(feed).getOnItemLongClickListener().onItemLongClick(list(feed), null, 0, 0);
		AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("确认删除吗？", shadowOf(confirm).getMessage().toString());
		confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		AppTestSupport.waitFor(() -> list(feed).getAdapter().getCount() == 1);
		assertEquals("朋友的动态", contentAt(feed, 0));
		assertFalse(backend.store().dynamics.contains(mine));
	}

	@Test
	public void aUsersFeedOpensFromTheirProfile() throws Exception {
		post(friend, "第一条");
		post(friend, "第二条");
		post(me, "我的动态");
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserDetailsActivity.class)
				.putExtra("uid", String.valueOf(friend.id));
		UserDetailsActivity profile = Robolectric.buildActivity(UserDetailsActivity.class, intent).setup().get();
		TextView latest = (TextView) profile.findViewById(R.id.dynamic_text);
		AppTestSupport.waitFor(() -> "第二条".equals(latest.getText().toString()));
		assertEquals("2", ((TextView) profile.findViewById(R.id.dynamic_count)).getText().toString());

		FriendsActivity feed = MeTabSupport.open(profile, R.id.dynamic_layout, FriendsActivity.class);
		assertEquals(View.GONE, feed.findViewById(R.id.pub_dynamic_button).getVisibility());
		AppTestSupport.waitFor(() -> list(feed).getAdapter().getCount() == 2);
		assertEquals("第二条", contentAt(feed, 0));
		assertTrue(feed.findViewById(R.id.empty_text).getVisibility() != View.VISIBLE);
	}
}
