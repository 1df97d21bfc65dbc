/*
 * Tests the post composer PubDynamicActivity together with UploadTaskService, which uploads the
 * media and creates the post. Submit finishes the composer with RESULT_OK and starts the service
 * with a DY task in the "task" extra. Robolectric does not run started services, so the test
 * builds and starts the service itself. It then polls until the backend store holds the post and
 * the task is gone from UploadTaskService.getUserTasks(). The media rules allow up to three
 * photos, or one video, or one audio. A recorded video gets a cover frame chosen on its own
 * screen, and a failed task can be started again with the same DY.
 */
package com.telnevo.candybean.activity.searchactivity;

import static com.telnevo.candybean.AppTestSupport.solid;
import static com.telnevo.candybean.AppTestSupport.stored;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.widget.EditText;
import android.widget.GridView;

import backend.BackendServer;
import backend.Store;

import com.alibaba.sdk.android.oss.OSSServiceProvider;
import com.google.gson.Gson;
import com.telnevo.candybean.AppTestSupport;
import com.telnevo.candybean.InernationalApp;
import com.telnevo.candybean.MeTabTestSupport;
import com.telnevo.candybean.R;
import com.telnevo.candybean.RActivity;
import com.telnevo.candybean.activity.ShowVideoPicActivity;
import com.telnevo.candybean.activity.upload.UploadTask;
import com.telnevo.candybean.activity.upload.UploadTaskService;
import com.telnevo.candybean.entity.DynamicEntity;
import com.telnevo.candybean.item.DY;
import com.telnevo.candybean.util.HttpNetRequest;
import com.telnevo.candybean.view.HorizontalListView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;

/**
 * NATIVE graphics mode makes bitmaps really encode and decode, which the pixel check on the video
 * cover and the uploaded image sizes depend on.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PubDynamicActivityTest {
	/**
	 * The exact toast the composer shows when one more photo, video or audio would exceed the
	 * allowed media.
	 */
	private static final String LIMIT = "您最多只能上传一个视频/音频/3张照片";
	private BackendServer backend;
	private Store.User me;
	/**
	 * The controller is kept so tearDown can destroy the composer and release what it holds
	 * between tests.
	 */
	private ActivityController<PubDynamicActivity> controller;
	private PubDynamicActivity activity;

	@Before
	public void setUp() throws Exception {
		backend = AppTestSupport.startBackend();
		InernationalApp.getInstance().onCreate();
		OSSServiceProvider.getService().setApplicationContext(RuntimeEnvironment.getApplication());
		me = MeTabTestSupport.addUser(backend, "小美");
		MeTabTestSupport.logIn(me);
		controller = Robolectric.buildActivity(PubDynamicActivity.class).setup();
		activity = controller.get();
	}

	@After
	public void tearDown() {
		controller.destroy();
		backend.stop();
	}

	@Test
	public void textAndPhotosAreUploadedThenPostedAndListedInTheFeed() throws Exception {
		((EditText) activity.findViewById(R.id.content_edit)).setText("今天天气真好");
		// Each picked photo becomes one grid item, so two picks give a count of 2.
		pickPhoto(picture("a.png", Color.RED));
		pickPhoto(picture("b.png", Color.BLUE));
		assertEquals(2, ((GridView) activity.findViewById(R.id.mediaGrid)).getAdapter().getCount());

		Store.Dynamic posted = submitAndRunService();
		assertEquals("今天天气真好", posted.content);
		assertEquals(2, posted.imagePaths.size());
		for (String key : posted.imagePaths) {
			// Every photo is stored twice: under a key below the user's id and "/Image/Dynamic/"
			// ending in ".jpg", and under the same key with "_original.jpg". Both objects must be
			// non-empty.
			assertTrue(key, key.startsWith(me.id + "/Image/Dynamic/"));
			assertTrue(stored(key).length() > 0);
			assertTrue(stored(key.replace(".jpg", "_original.jpg")).length() > 0);
		}

		// The friends' feed lists it as entity.DynamicEntity parses it.
		Map<String, Object> params = new HashMap<String, Object>();
		// The feed is read with the app's own HttpNetRequest and parsed with Gson into
		// DynamicEntity, so the backend's reply must match the shape the app expects, not just
		// contain the post.
		params.put("userId", me.id);
		String body = new HttpNetRequest().connect(
				"http://203.0.113.10/friends//android/dynamic!friendsDynamic.do", params);
		DY dy = new Gson().fromJson(body, DynamicEntity.class).getData().getDynamic().get(0);
		assertEquals("今天天气真好", dy.getDynamicContent());
		assertEquals(me.nickName, dy.getUser().getNickName());
		// The feed keeps the upload order of the images; index 1 is the blue photo's key.
		assertEquals(posted.imagePaths.get(1), dy.getDynamicImage().get(1).getImagePath());
	}

	@Test
	public void recordedVideoGetsTheChosenFrameAsCoverAndIsPostedWithIt() throws Exception {
		activity.findViewById(R.id.recordVideoButton).performClick();
		Intent record = shadowOf(activity).getNextStartedActivity();
		assertEquals(RActivity.class.getName(), record.getComponent().getClassName());
		// The clip is 4096 zero bytes. MediaMetadataRetriever is faked with a 3000 ms duration and
		// frames at 0, 1,000,000 and 2,000,000 µs (frame times are in microseconds), coloured red,
		// green and blue. One frame per second over 3 s therefore gives 3 frames.
		File video = file("clip.mp4", new byte[4096]);
		ShadowMediaMetadataRetriever.addMetadata(video.getPath(),
				MediaMetadataRetriever.METADATA_KEY_DURATION, "3000");
		int[] colors = { Color.RED, Color.GREEN, Color.BLUE };
		for (int i = 0; i < 3; i++) {
			ShadowMediaMetadataRetriever.addFrame(video.getPath(), i * 1000000L, solid(colors[i]));
		}
		// Returning the recorded clip's Uri makes the composer start the cover screen next.
		shadowOf(activity).receiveResult(record, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(video)));

		// The cover screen pulls one frame a second; the second one is chosen.
		Intent cover = shadowOf(activity).getNextStartedActivity();
		assertEquals(ShowVideoPicActivity.class.getName(), cover.getComponent().getClassName());
		ActivityController<ShowVideoPicActivity> coverController = Robolectric
				.buildActivity(ShowVideoPicActivity.class, cover).setup();
		ShowVideoPicActivity coverScreen = coverController.get();
		HorizontalListView frames = (HorizontalListView) coverScreen.findViewById(R.id.gridview);
		AppTestSupport.waitFor(() -> frames.getChildCount() == 3);
		// Position 1 is the frame at one second, the green one.
		frames.performItemClick(frames.getChildAt(1), 1, 0);
		coverScreen.findViewById(R.id.prev).performClick();
		// The cover screen returns result code 8088 and puts the saved thumbnail's file path in
		// the "bitmap" extra.
		assertEquals(8088, shadowOf(coverScreen).getResultCode());
		Intent chosen = shadowOf(coverScreen).getResultIntent();
		String thumb = chosen.getStringExtra("bitmap");
		int pixel = android.graphics.BitmapFactory.decodeFile(thumb).getPixel(5, 5);
		// A mostly green pixel, with loose bounds to allow for compression, shows the second frame
		// was saved and not the first or last.
		assertTrue(Color.green(pixel) > 200 && Color.red(pixel) < 50 && Color.blue(pixel) < 50);
		coverController.destroy();
		// The composer is handed the same code and intent the cover screen returned.
		shadowOf(activity).receiveResult(cover, 8088, chosen);

		Store.Dynamic posted = submitAndRunService();
		assertTrue(posted.videoPath, posted.videoPath.startsWith(me.id + "/Video/Dynamic/"));
		// The clip is uploaded whole (4096 bytes) under "/Video/Dynamic/". The cover is stored at
		// the same key with ".jpg" in place of ".mp4", and is the same size as the thumbnail file.
		assertEquals(4096, stored(posted.videoPath).length());
		assertEquals(new File(thumb).length(), stored(posted.videoPath.replace(".mp4", ".jpg")).length());
		assertTrue(posted.imagePaths.isEmpty());
	}

	@Test
	public void pickedAudioIsPostedAlone() throws Exception {
		activity.findViewById(R.id.pickAudioButton).performClick();
		Intent pick = shadowOf(activity).getNextStartedActivity();
		File audio = file("song.mp3", new byte[2048]);
		// The picked audio fills the one media slot, so the photo button is expected to refuse
		// with LIMIT and start no pick.
		shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(audio)));

		// One audio takes the place of any photo or video.
		activity.findViewById(R.id.pickImageButton).performClick();
		assertEquals(LIMIT, ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(activity).getNextStartedActivity());

		Store.Dynamic posted = submitAndRunService();
		// Audio is stored in the post's videoPath field, under "/Audio/Dynamic/" instead of
		// "/Video/Dynamic/".
		assertTrue(posted.videoPath, posted.videoPath.startsWith(me.id + "/Audio/Dynamic/"));
		assertEquals(2048, stored(posted.videoPath).length());
	}

	@Test
	public void aFourthPhotoAndAnEmptyPostAreRefused() throws Exception {
		// An empty post is refused with a toast before any service starts, and the composer stays
		// open.
		activity.findViewById(R.id.submit_btn).performClick();
		assertEquals("签名不能为空", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(activity).getNextStartedService());
		assertFalse(activity.isFinishing());

		for (int i = 0; i < 3; i++) {
			pickPhoto(picture("p" + i + ".png", Color.YELLOW));
		}
		// After three photos a fourth pick is refused with LIMIT, and the video button starts
		// nothing either.
		activity.findViewById(R.id.pickImageButton).performClick();
		assertEquals(LIMIT, ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(activity).getNextStartedActivity());
		activity.findViewById(R.id.pickVideoButton).performClick();
		assertNull(shadowOf(activity).getNextStartedActivity());
	}

	@Test
	public void aFailedPostStaysListedAndARetryResumesAtTheImageItStoppedOn() throws Exception {
		pickPhoto(picture("a.png", Color.RED));
		pickPhoto(picture("b.png", Color.BLUE));
		// With this token the backend rejects the post, so the task should end in the failed state
		// and stay in the user's task list.
		me.token = "expired";
		activity.findViewById(R.id.submit_btn).performClick();
		Intent task = shadowOf(activity).getNextStartedService();
		long taskId = ((DY) task.getSerializableExtra("task")).getTaskId();
		// The service is created and given start id 1 by hand; the retry below uses start id 2.
		Robolectric.buildService(UploadTaskService.class, task).create().startCommand(0, 1);
		AppTestSupport.waitFor(() -> pending(taskId) != null
				&& pending(taskId).getTaskStatus() == UploadTask.TaskStatus.failed);
		DY failed = pending(taskId);
		assertTrue(backend.store().dynamics.isEmpty());
		String first = failed.getDynamicImage().get(0).getImagePath();
		String second = failed.getDynamicImage().get(1).getImagePath();
		// Both images reached the store before the post failed. Deleting them shows which one the
		// retry sends again: afterwards only the second is back, so the upload resumes at the
		// second image and the first is not sent again.
		assertTrue(stored(first).delete() && stored(second).delete());

		// 重新发送 (the feed's retry) starts the service with the task again.
		me.token = "token-" + me.id;
		// The retry passes the failed DY, now carrying its progress and failed status, in a new
		// intent to a freshly built service.
		Robolectric.buildService(UploadTaskService.class, new Intent(activity, UploadTaskService.class)
				.putExtra("task", failed)).create().startCommand(0, 2);
		AppTestSupport.waitFor(() -> !backend.store().dynamics.isEmpty() && pending(taskId) == null);
		assertTrue(stored(second).exists());
		assertFalse(stored(first).exists());
	}

	private Store.Dynamic submitAndRunService() throws Exception {
		activity.findViewById(R.id.submit_btn).performClick();
		// The composer must set RESULT_OK and finish as soon as it hands off, before any upload
		// has run.
		assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
		assertTrue(activity.isFinishing());
		Intent task = shadowOf(activity).getNextStartedService();
		assertEquals(UploadTaskService.class.getName(), task.getComponent().getClassName());
		Robolectric.buildService(UploadTaskService.class, task).create().startCommand(0, 1);
		long taskId = ((DY) task.getSerializableExtra("task")).getTaskId();
		// Both conditions are needed: the post stored and the task removed from the pending list;
		// the first post in the store is then this one.
		AppTestSupport.waitFor(() -> !backend.store().dynamics.isEmpty() && pending(taskId) == null);
		Store.Dynamic posted = backend.store().dynamics.get(0);
		assertEquals(me.id, posted.userId);
		return posted;
	}

	/** My task of that id while it is pending (uploading or failed), else null. */
	private static DY pending(long taskId) {
		// Tasks are matched by id and cast to DY, the task type the composer starts.
		for (UploadTask t : UploadTaskService.getUserTasks()) {
			if (t.getTaskId() == taskId) {
				return (DY) t;
			}
		}
		return null;
	}

	private void pickPhoto(File picture) {
		activity.findViewById(R.id.pickImageButton).performClick();
		Intent pick = shadowOf(activity).getNextStartedActivity();
		// Fails here with a clear message if the pick was refused, instead of failing with a
		// NullPointerException on getAction.
		assertNotNull(pick);
		assertEquals(Intent.ACTION_PICK, pick.getAction());
		shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
	}

	/**
	 * A PNG of one solid colour from AppTestSupport.solid, so each picked photo can be told apart
	 * by colour.
	 */
	private static File picture(String name, int color) throws Exception {
		File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
		try (FileOutputStream out = new FileOutputStream(f)) {
			solid(color).compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		return f;
	}

	/**
	 * Writes raw bytes that are not real media; only their length is compared after upload.
	 */
	private static File file(String name, byte[] bytes) throws Exception {
		File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
		try (FileOutputStream out = new FileOutputStream(f)) {
			out.write(bytes);
		}
		return f;
	}
}
