/*
 * Tests the screen for uploading my own audio or video clip: get the media, confirm it, give a
 * title and optionally mark it private, then submit. The clip must then be listed among my media
 * by the backend. Native graphics mode gives the video frames and the saved cover JPEG real
 * pixels. setUp starts the backend, runs the application's onCreate, gives the OSS service the
 * test application context and logs in a new user. open() starts the activity with the type and
 * path extras, and tearDown destroys it before stopping the backend. Video frames come from
 * ShadowMediaMetadataRetriever, and audio comes from bytes written into the recorder's file while
 * the record button is held.
 */
package com.telnevo.candybean.activity.setactivity;

import static com.telnevo.candybean.AppTestSupport.solid;
import static com.telnevo.candybean.AppTestSupport.stored;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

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
import com.telnevo.candybean.entity.VideoEntity;
import com.telnevo.candybean.item.VideosItem;
import com.telnevo.candybean.util.HttpNetRequest;
import com.telnevo.candybean.view.HorizontalListView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashMap;
import java.util.List;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;

/** My audio and video (GetVVActivity, opened as the media grid's upload dialog opens it). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GetVVActivityTest {
	private BackendServer backend;
	private Store.User me;
	private ActivityController<GetVVActivity> controller;
	private GetVVActivity activity;

	@Before
	public void setUp() throws Exception {
		backend = AppTestSupport.startBackend();
		InernationalApp.getInstance().onCreate();
		OSSServiceProvider.getService().setApplicationContext(RuntimeEnvironment.getApplication());
		me = MeTabTestSupport.addUser(backend, "小美");
		MeTabTestSupport.logIn(me);
	}

	@After
	public void tearDown() {
		// Only open() sets controller, so the null check keeps tearDown from failing when a test
		// ends before the screen was opened.
		if (controller != null) {
			controller.destroy();
		}
		backend.stop();
	}

	/** As MediaVideoAdapter's upload dialog starts it: type 1 audio, 2 video. */
	private void open(int type, String path) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), GetVVActivity.class)
				.putExtra("type", type).putExtra("path", path);
		controller = Robolectric.buildActivity(GetVVActivity.class, intent).setup();
		activity = controller.get();
	}

	@Test
	public void recordedVideoWithItsCoverIsUploadedAndListedAsMyPrivateMedia() throws Exception {
		// customGift is set to 1 here, unlike the test that sets it to 0 and is met by the gift
		// hint dialog.
		prefs().putInt("customGift", 1).commit();
		open(2, "/Video/MediaUpload/");
		assertEquals("视频", ((TextView) activity.findViewById(R.id.title_tv)).getText().toString());

		activity.findViewById(R.id.tv_videoget_own).performClick();
		Intent record = shadowOf(activity).getNextStartedActivity();
		assertEquals(RActivity.class.getName(), record.getComponent().getClassName());
		// The 4096 bytes of this file show up again as the size of the stored upload.
		File video = file("clip.mp4", 4096);
		// A duration of 2000 ms with frames at 0 and 1,000,000 microseconds (1 s) gives the cover
		// screen two frames, red and then blue.
		ShadowMediaMetadataRetriever.addMetadata(video.getPath(),
				MediaMetadataRetriever.METADATA_KEY_DURATION, "2000");
		ShadowMediaMetadataRetriever.addFrame(video.getPath(), 0, solid(Color.RED));
		ShadowMediaMetadataRetriever.addFrame(video.getPath(), 1000000L, solid(Color.BLUE));
		shadowOf(activity).receiveResult(record, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(video)));

		// The cover screen pulls one frame a second; the second one is chosen.
		Intent cover = shadowOf(activity).getNextStartedActivity();
		assertEquals(ShowVideoPicActivity.class.getName(), cover.getComponent().getClassName());
		ActivityController<ShowVideoPicActivity> coverController = Robolectric
				.buildActivity(ShowVideoPicActivity.class, cover).setup();
		ShowVideoPicActivity coverScreen = coverController.get();
		HorizontalListView frames = (HorizontalListView) coverScreen.findViewById(R.id.gridview);
		// One frame per second over a 2 s clip gives two frames.
		AppTestSupport.waitFor(() -> frames.getChildCount() == 2);
		// Choosing position 1 picks the blue frame, and prev returns it as the screen's result.
		frames.performItemClick(frames.getChildAt(1), 1, 0);
		coverScreen.findViewById(R.id.prev).performClick();
		Intent chosen = shadowOf(coverScreen).getResultIntent();
		int code = shadowOf(coverScreen).getResultCode();
		// The result is read before the cover screen is destroyed and is then delivered to the
		// upload screen by hand, because the two controllers are not linked.
		coverController.destroy();
		shadowOf(activity).receiveResult(cover, code, chosen);
		// Once a cover is chosen, the preview is shown and the video picker is hidden.
		assertEquals(View.VISIBLE, activity.findViewById(R.id.rl_image_show).getVisibility());
		assertEquals(View.GONE, activity.findViewById(R.id.ll_video_get).getVisibility());

		((EditText) activity.findViewById(R.id.et_partition_title)).setText("海边");
		// Tapping the private button before submitting is what makes the stored media and the
		// listed item carry gratis 1.
		activity.findViewById(R.id.bt_get_private).performClick();
		activity.findViewById(R.id.bt_videoget_submit).performClick();
		AppTestSupport.waitFor(() -> activity.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
		assertTrue(ShadowToast.getTextOfLatestToast().startsWith("上传完成"));

		Store.Media m = backend.store().media.get(0);
		assertEquals(2, m.type);
		assertEquals(1, m.gratis);
		// mediaPath is built from the user id, the path extra and a generated name ending in
		// ".mp4".
		assertTrue(m.mediaPath, m.mediaPath.startsWith(me.id + "/Video/MediaUpload/") && m.mediaPath.endsWith(".mp4"));
		assertEquals(4096, stored(m.mediaPath).length());
		// The cover is stored next to the clip under the same name with ".jpg"; a mostly blue
		// pixel at (5, 5) shows the second frame was used.
		File jpg = stored(m.mediaPath.replace(".mp4", ".jpg"));
		int pixel = android.graphics.BitmapFactory.decodeFile(jpg.getPath()).getPixel(5, 5);
		assertTrue(Color.blue(pixel) > 200 && Color.red(pixel) < 50);

		VideosItem listed = myMedia().get(0);
		assertEquals("海边", listed.getTitle());
		assertEquals(m.mediaPath, listed.getMediaPath());
		assertEquals(1, listed.getGratis());
	}

	@Test
	public void recordedAudioIsConfirmedUploadedAndListedAsMyPublicMedia() throws Exception {
		prefs().putInt("customGift", 1).commit();
		open(1, "/Audio/MediaUpload/");
		assertEquals("音频", ((TextView) activity.findViewById(R.id.title_tv)).getText().toString());

		// A 1200 ms hold counts as a recording, while the 100 ms hold in a later test is refused
		// as too short.
		record(1200);
		confirmRecording();
		assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_text_get).getVisibility());
		assertEquals(View.GONE, activity.findViewById(R.id.ll_audio_get).getVisibility());

		((EditText) activity.findViewById(R.id.et_partition_title)).setText("晚安曲");
		activity.findViewById(R.id.bt_videoget_submit).performClick();
		AppTestSupport.waitFor(() -> activity.isFinishing());

		Store.Media m = backend.store().media.get(0);
		assertEquals(1, m.type);
		// Without the private button the media is stored with gratis 0.
		assertEquals(0, m.gratis);
		assertTrue(m.mediaPath, m.mediaPath.startsWith(me.id + "/Audio/MediaUpload/") && m.mediaPath.endsWith(".mp3"));
		// The stored audio is exactly the 3000 bytes that record() wrote.
		assertEquals(3000, stored(m.mediaPath).length());
		VideosItem listed = myMedia().get(0);
		assertEquals("晚安曲", listed.getTitle());
		assertEquals(m.mediaPath, listed.getMediaPath());
	}

	@Test
	public void aTooShortClipIsRefusedAndSubmitNeedsAFileAndATitleOfAtMostFiftyCharacters() throws Exception {
		open(1, "/Audio/MediaUpload/");
		record(100);
		assertEquals("录制时间太短", ShadowToast.getTextOfLatestToast());
		assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_audio_get).getVisibility());

		View submit = activity.findViewById(R.id.bt_videoget_submit);
		submit.performClick();
		// Submit checks the title first, then its length, and only then whether a file was chosen;
		// each failure leaves submit enabled and stores nothing.
		assertEquals("没输入标题", ShadowToast.getTextOfLatestToast());
		EditText title = (EditText) activity.findViewById(R.id.et_partition_title);
		// The title is 51 copies of '字', one over the 50-character limit.
		title.setText(new String(new char[51]).replace('\0', '字'));
		submit.performClick();
		assertEquals("标题不能超过50个字", ShadowToast.getTextOfLatestToast());
		title.setText("标题");
		submit.performClick();
		assertEquals("请先选择文件", ShadowToast.getTextOfLatestToast());
		assertTrue(submit.isEnabled());
		assertTrue(backend.store().media.isEmpty());
	}

	@Test
	public void withoutGiftsSetTheScreenHintsAtThemAndThePromptAfterUploadClosesIt() throws Exception {
		// With both gift values at 0, the screen opens with a hint dialog that points to 礼物管理.
		prefs().putInt("wishGift", 0).putInt("customGift", 0).commit();
		open(1, "/Audio/MediaUpload/");
		Dialog hint = ShadowDialog.getLatestDialog();
		assertTrue(hint.isShowing());
		assertTrue(((TextView) hint.findViewById(R.id.gift_info)).getText().toString().contains("礼物管理"));
		hint.findViewById(R.id.gift_btn_ok).performClick();
		assertFalse(hint.isShowing());

		record(1200);
		confirmRecording();
		((EditText) activity.findViewById(R.id.et_partition_title)).setText("晚安曲");
		activity.findViewById(R.id.bt_videoget_submit).performClick();
		// The wait needs both the stored media and a dialog that has a cancel_button, since the
		// prompt appears only after the upload.
		AppTestSupport.waitFor(() -> !backend.store().media.isEmpty()
				&& ShadowDialog.getLatestDialog().findViewById(R.id.cancel_button) != null);
		Dialog prompt = ShadowDialog.getLatestDialog();
		assertTrue(prompt.isShowing());
		// Here the screen stays open after the upload until the prompt's cancel button closes it.
		assertFalse(activity.isFinishing());
		prompt.findViewById(R.id.cancel_button).performClick();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void aRefusedRegistrationKeepsTheScreenOpenForARetry() throws Exception {
		prefs().putInt("customGift", 1).commit();
		open(1, "/Audio/MediaUpload/");
		record(1200);
		confirmRecording();
		((EditText) activity.findViewById(R.id.et_partition_title)).setText("晚安曲");
		// An expired token makes the backend refuse the media record after the files are sent.
		me.token = "expired";
		View submit = activity.findViewById(R.id.bt_videoget_submit);
		submit.performClick();
		// Submit is disabled while the request runs and enabled again once it fails, with the
		// screen left open and nothing stored.
		assertFalse(submit.isEnabled());
		AppTestSupport.waitFor(() -> submit.isEnabled());
		assertFalse(activity.isFinishing());
		assertTrue(backend.store().media.isEmpty());
	}

	/** Holds the record button for millis while the microphone writes 3000 bytes, then lets go. */
	private void record(long millis) throws Exception {
		View button = activity.findViewById(R.id.bt_audioget_get);
		button.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN));
		assertEquals(View.VISIBLE, activity.findViewById(R.id.iv_recording).getVisibility());
		// The recorder's file for type 1 gets 3000 bytes while the button is down, which is the
		// length later checked in the store.
		try (FileOutputStream out = new FileOutputStream(activity.audioRecorder.getFilePath(1))) {
			out.write(new byte[3000]);
		}
		// The sleep makes the hold really last millis, since the screen's too-short check depends
		// on how long the button was down.
		Thread.sleep(millis);
		button.dispatchTouchEvent(touch(MotionEvent.ACTION_UP));
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** 确认 in the "确认提交吗？" dialog the recording opens. */
	private void confirmRecording() {
		AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
		assertEquals("确认", confirm.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
		confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static MotionEvent touch(int action) {
		long now = SystemClock.uptimeMillis();
		// Both the down time and the event time are now, at point (10, 10) with meta state 0.
		return MotionEvent.obtain(now, now, action, 10, 10, 0);
	}

	/**
	 * Fetches page 1, size 15, of the user's media from the backend and parses it with Gson into
	 * VideoEntity; getMrdia is used as named.
	 */
	private List<VideosItem> myMedia() throws Exception {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("userId", me.id);
		params.put("pager.pageNum", 1);
		params.put("pager.pageSize", 15);
		String body = new HttpNetRequest().connect("http://203.0.113.10/friends//android/media!show.do", params);
		return new Gson().fromJson(body, VideoEntity.class).getData().getMrdia();
	}

	/**
	 * Returns an editor for the "user" preferences; callers must commit it before opening the
	 * screen so the screen reads the new values.
	 */
	private static android.content.SharedPreferences.Editor prefs() {
		return RuntimeEnvironment.getApplication().getSharedPreferences("user", Context.MODE_PRIVATE).edit();
	}

	private static File file(String name, int size) throws Exception {
		// Creates a zero-filled file of the given size in the app's cache directory.
		File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
		try (FileOutputStream out = new FileOutputStream(f)) {
			out.write(new byte[size]);
		}
		return f;
	}
}
