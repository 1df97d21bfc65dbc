/*
 * Tests the photo grid against the backend Store and an object-storage service whose objects map
 * to local files. open() launches UserPhotoActivity for an owner via "pt_objid" and keeps the
 * controller so tearDown can destroy the activity. The owner's test loads photos, pulls down to
 * refresh and sees the newest first, then opens the viewer with original-size URLs. It also
 * deletes a photo by long press, which must remove its Store row and both stored files. The other
 * user's test checks pages of 30, the last-page toast on a further footer refresh, and that long
 * press is disabled.
 */
package com.telnevo.candybean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;

import backend.BackendServer;
import backend.Store;

import com.alibaba.sdk.android.oss.OSSServiceProvider;
import com.telnevo.candybean.activity.common.ShowPicListAcvitity;

import java.io.File;
import java.util.ArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class UserPhotoActivityTest {
	private BackendServer backend;
	/**
	 * Holds the activity that open() built so tearDown can destroy it; it stays null when a test
	 * never opens one.
	 */
	private ActivityController<UserPhotoActivity> controller;

	@Before
	public void setUp() throws Exception {
		backend = AppTestSupport.startBackend();
	}

	@After
	public void tearDown() {
		if (controller != null) {
			controller.destroy();
		}
		backend.stop();
	}

	private UserPhotoActivity open(Store.User owner) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserPhotoActivity.class)
				.putExtra("pt_objid", String.valueOf(owner.id));
		controller = Robolectric.buildActivity(UserPhotoActivity.class, intent).setup();
		return controller.get();
	}

	private static GridView grid(UserPhotoActivity activity) {
		return (GridView) activity.findViewById(R.id.grid_view);
	}

	/**
	 * Maps a key in the "candybean" bucket to the local file the service keeps for it, so tests
	 * can create objects and check their deletion on disk.
	 */
	private static File ossObject(String key) {
		return OSSServiceProvider.getService().getObjectFile("candybean", key);
	}

	/**
	 * Sends a down, a move 200 pixels lower 50 ms later and an up at that point, the downward drag
	 * that triggers the pull-to-refresh view.
	 */
	private static void pullDown(View view) {
		long t = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 100, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100, 300, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 100, 300, 0));
	}

	@Test
	public void ownPhotosRefreshOpenAndDelete() throws Exception {
		Store.User me = ProfileTestSupport.addUser(backend, "小美");
		ProfileTestSupport.logIn(me);
		Store.Photo first = backend.store().addPhoto(me.id, me.id + "/photo/a.jpg");
		backend.store().addPhoto(me.id, me.id + "/photo/b.jpg");
		// Both the image and its "_original" counterpart are created on disk, so the deletion of
		// each can be observed later.
		ossObject(first.imagePath).getParentFile().mkdirs();
		assertTrue(ossObject(first.imagePath).createNewFile());
		assertTrue(ossObject(me.id + "/photo/a_original.jpg").createNewFile());
		UserPhotoActivity activity = open(me);
		AppTestSupport.waitFor(() -> grid(activity).getCount() == 2);

		// Added after the first load, so it appears only after the pull refresh, at index 0
		// because the list is newest first.
		backend.store().addPhoto(me.id, me.id + "/photo/c.jpg");
		pullDown(activity.findViewById(R.id.tailor_refresh_view));
		AppTestSupport.waitFor(() -> grid(activity).getCount() == 3);
		assertEquals(me.id + "/photo/c.jpg", activity.photoAdapter.items.get(0).getImagePath());

		// After the refresh the grid order is c, b, a, so child 1 is b. The viewer gets position 1
		// and three URLs, each with "_original" before the extension; for example, b.jpg becomes
		// b_original.jpg.
		grid(activity).getChildAt(1).findViewById(R.id.image_pic_adapter).performClick();
		Intent pics = shadowOf(activity).getNextStartedActivity();
		assertEquals(ShowPicListAcvitity.class.getName(), pics.getComponent().getClassName());
		assertEquals(1, pics.getIntExtra("curposition", -1));
		ArrayList<String> urls = pics.getStringArrayListExtra("piclist");
		assertEquals(3, urls.size());
		assertTrue(urls.get(1).endsWith(me.id + "/photo/b_original.jpg"));

		// Child 2 is a, the first photo added, whose two stored files were created above.
		grid(activity).getChildAt(2).findViewById(R.id.image_pic_adapter).performLongClick();
		AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("确认删除吗？", shadowOf(confirm).getMessage().toString());
		confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		AppTestSupport.waitFor(() -> grid(activity).getCount() == 2);
		assertEquals("删除成功！", ShadowToast.getTextOfLatestToast());
		assertFalse(backend.store().photos.contains(first));
		// File removal is awaited separately from the grid update, because the on-disk objects are
		// checked only once they are gone.
		AppTestSupport.waitFor(() -> !ossObject(first.imagePath).exists()
				&& !ossObject(me.id + "/photo/a_original.jpg").exists());
	}

	@Test
	public void anotherUsersPhotosComeThirtyAPageAndCannotBeDeleted() throws Exception {
		Store.User me = ProfileTestSupport.addUser(backend, "小美");
		Store.User other = ProfileTestSupport.addUser(backend, "阿明");
		ProfileTestSupport.logIn(me);
		// 31 photos exceed one page of 30 by one, so the second page holds a single item.
		for (int i = 0; i < 31; i++) {
			backend.store().addPhoto(other.id, other.id + "/photo/" + i + ".jpg");
		}
		UserPhotoActivity activity = open(other);
		AppTestSupport.waitFor(() -> grid(activity).getCount() == 30);
		// Another user's photos are not long-clickable, so no delete dialog can open for them.
		assertFalse(grid(activity).getChildAt(0).findViewById(R.id.image_pic_adapter).isLongClickable());

		activity.refreshView.footerRefreshing();
		AppTestSupport.waitFor(() -> grid(activity).getCount() == 31);
		// With all 31 loaded, a further footer refresh only shows the last-page toast and leaves
		// the count at 31.
		activity.refreshView.footerRefreshing();
		assertEquals("已经是最后一页", ShadowToast.getTextOfLatestToast());
		assertEquals(31, grid(activity).getCount());
	}
}
