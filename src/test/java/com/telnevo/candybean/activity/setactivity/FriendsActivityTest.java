/*
 * Tests the dynamics feed in two modes. From the Me tab it lists my posts and my friends' posts
 * and shows a publish button; from a user's profile it lists only that user's posts and hides the
 * button. setUp creates the logged-in user and a friend named "小美" and links them both ways in the
 * store's friends map. The other tests cover uploads that fail. postThatFails publishes through
 * PubDynamicActivity with an expired token, so the UploadTaskService task fails and the feed lists
 * it first; the tests then cancel it or resend it. Robolectric only records service intents, so
 * every captured intent is run by hand with buildService and startCommand.
 */
package com.telnevo.candybean.activity.setactivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import backend.BackendServer;
import backend.Store;

import com.telnevo.candybean.AppTestSupport;
import com.telnevo.candybean.HomePageActivity;
import com.telnevo.candybean.R;
import com.telnevo.candybean.UserDetailsActivity;
import com.telnevo.candybean.activity.searchactivity.PubDynamicActivity;
import com.telnevo.candybean.activity.upload.UploadTask;
import com.telnevo.candybean.activity.upload.UploadTaskService;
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
import org.robolectric.shadows.ShadowToast;

/** The dynamics feeds. */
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
		// Friendship is stored in both directions, so each user appears in the other's set.
		backend.store().friends.computeIfAbsent(friend.id, k -> new HashSet<>()).add(me.id);
	}

	@After
	public void tearDown() {
		backend.stop();
	}

	private Store.Dynamic post(Store.User user, String text) {
		// Every post made by this helper has location "上海", no images and no video.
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
		// This third user is no friend, so the count of 2 shows that the Me-tab feed leaves out
		// strangers' posts.
		post(backend.store().addUser("13900000023", "digest"), "陌生人的动态");
		HomePageActivity home = MeTabSupport.meTab();
		FriendsActivity feed = MeTabSupport.open(home, R.id.setting_row_dynamics, FriendsActivity.class);
		assertEquals("唠叨小窝", ((TextView) feed.findViewById(R.id.title_view)).getText().toString());
		assertEquals(View.VISIBLE, feed.findViewById(R.id.pub_dynamic_button).getVisibility());
		AppTestSupport.waitFor(() -> list(feed).getAdapter().getCount() == 2);
		// My post, added after the friend's, comes first, so the feed is newest first.
		assertEquals("我的动态", contentAt(feed, 0));
		assertEquals("朋友的动态", contentAt(feed, 1));

		// A long press on the friend's post at position 1 opens no dialog: the latest alert dialog
		// is still the same object as before.
		AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
		list(feed).getOnItemLongClickListener().onItemLongClick(list(feed), null, 1, 1);
		assertSame(before, ShadowAlertDialog.getLatestAlertDialog());

		// A long press on my own post asks for confirmation; confirming deletes the post in the
		// backend, and the feed reloads to the friend's post alone.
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
		// The profile shows the text of the friend's newest post and a count of 2, which leaves
		// out my own post.
		AppTestSupport.waitFor(() -> "第二条".equals(latest.getText().toString()));
		assertEquals("2", ((TextView) profile.findViewById(R.id.dynamic_count)).getText().toString());

		// Opened from the profile's dynamic_layout, the feed shows only that user's two posts,
		// newest first, and hides the publish button.
		FriendsActivity feed = MeTabSupport.open(profile, R.id.dynamic_layout, FriendsActivity.class);
		assertEquals(View.GONE, feed.findViewById(R.id.pub_dynamic_button).getVisibility());
		AppTestSupport.waitFor(() -> list(feed).getAdapter().getCount() == 2);
		assertEquals("第二条", contentAt(feed, 0));
		assertTrue(feed.findViewById(R.id.empty_text).getVisibility() != View.VISIBLE);
	}

	/** Posts from the feed's publish button while the backend refuses the post; the feed lists it. */
	private DY postThatFails(FriendsActivity feed, String text) throws Exception {
		feed.findViewById(R.id.pub_dynamic_button).performClick();
		Intent pub = shadowOf(feed).getNextStartedActivity();
		PubDynamicActivity screen = Robolectric.buildActivity(PubDynamicActivity.class, pub).setup().get();
		((EditText) screen.findViewById(R.id.content_edit)).setText(text);
		// An expired token makes the backend refuse the upload, so the task ends in the failed
		// status; the valid token is restored before returning so later requests succeed.
		me.token = "expired";
		screen.findViewById(R.id.submit_btn).performClick();
		Intent task = shadowOf(screen).getNextStartedService();
		// The publish screen only records the service intent, so the service is created and given
		// it by hand, with startId 1.
		Robolectric.buildService(UploadTaskService.class, task).create().startCommand(0, 1);
		// The "task" extra carries the upload item, whose task id is used to find it again in the
		// service's task list.
		long taskId = ((DY) task.getSerializableExtra("task")).getTaskId();
		AppTestSupport.waitFor(() -> pending(taskId) != null
				&& pending(taskId).getTaskStatus() == UploadTask.TaskStatus.failed);
		me.token = "token-21";
		// Handing the feed RESULT_OK for the publish request makes it add the pending task to its
		// list, at the top.
		shadowOf(feed).receiveResult(pub, Activity.RESULT_OK, null);
		shadowOf(Looper.getMainLooper()).idle();
		return pending(taskId);
	}

	/**
	 * Scans UploadTaskService.getUserTasks for the id; null means the task is no longer held,
	 * because it was cancelled or it finished.
	 */
	private static DY pending(long taskId) {
		for (UploadTask t : UploadTaskService.getUserTasks()) {
			if (t.getTaskId() == taskId) {
				return (DY) t;
			}
		}
		return null;
	}

	private static TextView status(FriendsActivity feed, int position) {
		// A fresh row is built for the position so its sending_status label can be read or clicked
		// outside a real layout.
		View row = list(feed).getAdapter().getView(position, null, list(feed));
		return (TextView) row.findViewById(R.id.sending_status);
	}

	@Test
	public void aPendingUploadIsListedFirstAndALongPressCancelsIt() throws Exception {
		post(friend, "朋友的动态");
		FriendsActivity feed = MeTabSupport.open(MeTabSupport.meTab(), R.id.setting_row_dynamics, FriendsActivity.class);
		AppTestSupport.waitFor(() -> list(feed).getAdapter().getCount() == 1);
		DY task = postThatFails(feed, "还没发出去");
		assertEquals(2, list(feed).getAdapter().getCount());
		assertEquals("还没发出去", contentAt(feed, 0));
		// The failed task is listed first, above the friend's post, with the label "重新发送".
		assertEquals("重新发送", status(feed, 0).getText().toString());

		list(feed).getOnItemLongClickListener().onItemLongClick(list(feed), null, 0, 0);
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// Confirming the delete sends the service an intent with action "canceled", which is again
		// run by hand.
		Intent cancel = shadowOf(feed).getNextStartedService();
		assertEquals("canceled", cancel.getAction());
		Robolectric.buildService(UploadTaskService.class, cancel).create().startCommand(0, 2);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
		assertEquals(1, list(feed).getAdapter().getCount());
		assertEquals("朋友的动态", contentAt(feed, 0));
		// The cancelled task is gone and the store still holds only the friend's post, so nothing
		// from it reached the backend.
		assertEquals(null, pending(task.getTaskId()));
		assertEquals(1, backend.store().dynamics.size());
	}

	@Test
	public void aFailedUploadIsResentFromTheFeedAndThenListedFromTheBackend() throws Exception {
		FriendsActivity feed = MeTabSupport.open(MeTabSupport.meTab(), R.id.setting_row_dynamics, FriendsActivity.class);
		AppTestSupport.waitFor(() -> feed.findViewById(R.id.empty_text).getVisibility() == View.VISIBLE);
		DY task = postThatFails(feed, "再发一次");
		// The failed attempt left nothing in the store.
		assertTrue(backend.store().dynamics.isEmpty());

		// Tapping the status label on the failed row asks the service to send the task again.
		status(feed, 0).performClick();
		Intent retry = shadowOf(feed).getNextStartedService();
		Robolectric.buildService(UploadTaskService.class, retry).create().startCommand(0, 2);
		// The wait covers both the task leaving the pending list and the post reaching the store,
		// since either may happen first.
		AppTestSupport.waitFor(() -> pending(task.getTaskId()) == null && !backend.store().dynamics.isEmpty());
		shadowOf(Looper.getMainLooper()).idle();
		// After a successful resend, the local row's status label is cleared to "".
		assertEquals("", status(feed, 0).getText().toString());
		assertEquals("再发一次", backend.store().dynamics.get(0).content);

		// A header refresh reloads from the backend; a getLocalDy() value other than 1 tells the
		// backend row apart from the local pending row it replaces.
		feed.onHeaderRefresh(null);
		AppTestSupport.waitFor(() -> list(feed).getAdapter().getCount() == 1
				&& ((DY) list(feed).getAdapter().getItem(0)).getLocalDy() != 1);
		assertEquals("再发一次", contentAt(feed, 0));
	}

	@Test
	public void aPostWithSixImagesAndAVideoShowsTheSixImages() throws Exception {
		// The post has six images and a video; the row shows both the sixth image view and the
		// second image frame.
		backend.store().addDynamic(friend.id, "六张图", null,
				List.of("a.jpg", "b.jpg", "c.jpg", "d.jpg", "e.jpg", "f.jpg"), "v.mp4");
		FriendsActivity feed = MeTabSupport.open(MeTabSupport.meTab(), R.id.setting_row_dynamics, FriendsActivity.class);
		AppTestSupport.waitFor(() -> list(feed).getAdapter().getCount() == 1);
		View row = list(feed).getAdapter().getView(0, null, list(feed));
		assertEquals(View.VISIBLE, row.findViewById(R.id.img6).getVisibility());
		assertEquals(View.VISIBLE, row.findViewById(R.id.img_frame_second).getVisibility());
	}
}
