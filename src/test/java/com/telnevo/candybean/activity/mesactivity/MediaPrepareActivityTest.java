/*
 * Drives her side of a custom order from start to finish. She opens the order's progress screen,
 * taps the send button, chooses or records media on the send screen and submits. The test then
 * checks what reached object storage and what was stored on the order in the backend. The open
 * helper builds the progress screen, captures its for-result request and builds the send screen
 * from that same intent. sendAndReturn submits, hands RESULT_OK back to the progress screen and
 * waits for the reload. Each test gets a fresh backend in setUp, which tearDown stops.
 */
package com.telnevo.candybean.activity.mesactivity;

import static com.telnevo.candybean.AppTestSupport.solid;
import static com.telnevo.candybean.AppTestSupport.stored;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.MediaMetadataRetriever;
import android.net.Uri;

import backend.BackendServer;
import backend.Store;

import com.alibaba.sdk.android.oss.OSSServiceProvider;
import com.telnevo.candybean.AppTestSupport;
import com.telnevo.candybean.InernationalApp;
import com.telnevo.candybean.R;
import com.telnevo.candybean.RActivity;
import com.telnevo.candybean.activity.ShowVideoPicActivity;
import com.telnevo.candybean.view.HorizontalListView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.RandomAccessFile;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;

/** The ordered work, sent from the order's progress (发送订制): object storage, then custom!send. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MediaPrepareActivityTest {
	/**
	 * me and her are the order's two accounts; only her logs in here, since she is the one who
	 * sends the work, and rose is the order's gift.
	 */
	private BackendServer backend;
	private Store.User me, her;
	private Store.Gift rose;

	@Before
	public void setUp() throws Exception {
		backend = AppTestSupport.startBackend();
		// Pictures and the chosen cover are kept under the app's folder on the card.
		InernationalApp.getInstance().onCreate();
		// The object-storage client is given the test application as its context before any screen
		// is built.
		OSSServiceProvider.getService().setApplicationContext(RuntimeEnvironment.getApplication());
		// Both accounts and the gift are recreated for every test, so each test's orders can refer
		// to them.
		me = DateTestSupport.account(backend, "13800000001");
		her = DateTestSupport.account(backend, "13800000002");
		rose = DateTestSupport.rose(backend);
	}

	@After
	public void tearDown() {
		backend.stop();
	}

	/** Her accepted order's progress, and the send screen its 发送订制 button opens. */
	private static final class Sending {
		TailorNodeActivity node;
		ShadowActivity.IntentForResult request;
		MediaPrepareActivity screen;
	}

	/**
	 * Logs in as her and opens the progress screen for the order. It taps the send button only
	 * after the order has loaded and no loading dialog shows. The captured request keeps its
	 * intent so the result can later be delivered against it. The send screen is built from
	 * exactly that intent, so it receives the same extras.
	 */
	private Sending open(Store.CustomOrder order) throws Exception {
		DateTestSupport.logIn(her);
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), TailorNodeActivity.class)
				.putExtra("dateId", order.id);
		Sending s = new Sending();
		s.node = Robolectric.buildActivity(TailorNodeActivity.class, intent).setup().get();
		AppTestSupport.waitFor(() -> s.node.customItem != null
				&& (s.node.dialogView == null || !s.node.dialogView.isShowing()));
		s.node.findViewById(R.id.tailor_custom_but).performClick();
		s.request = shadowOf(s.node).getNextStartedActivityForResult();
		assertEquals(MediaPrepareActivity.class.getName(), s.request.intent.getComponent().getClassName());
		s.screen = Robolectric.buildActivity(MediaPrepareActivity.class, s.request.intent).setup().get();
		return s;
	}

	/** Submits; once sent the screen closes with RESULT_OK and the progress reloads. */
	private void sendAndReturn(Sending s, Store.CustomOrder order) throws Exception {
		s.screen.findViewById(R.id.dialog_button_submit).performClick();
		AppTestSupport.waitFor(s.screen::isFinishing);
		assertEquals(Activity.RESULT_OK, shadowOf(s.screen).getResultCode());
		// Robolectric does not pass a finished screen's result back to the screen that started it,
		// so the progress screen is given RESULT_OK by hand with the original request intent. The
		// wait that follows expects the reload to show state 4, matching customStruts 4 stored on
		// the order.
		shadowOf(s.node).receiveResult(s.request.intent, Activity.RESULT_OK, null);
		AppTestSupport.waitFor(() -> s.node.customItem.getCustomStruts() == 4);
		assertEquals(4, order.customStruts);
	}

	@Test
	public void recordedVideoIsSentWithTheChosenCover() throws Exception {
		// The order is created with 1 as its fourth argument here, with 3 and 2 in the photo and
		// audio cases. All three cases use 3 as the last argument, and sending is expected to
		// leave customStruts at 4.
		Store.CustomOrder order = CustomTestSupport.order(backend, me, her, rose, 1, 3);
		Sending s = open(order);
		s.screen.findViewById(R.id.take_video).performClick();
		Intent record = shadowOf(s.screen).getNextStartedActivity();
		assertEquals(RActivity.class.getName(), record.getComponent().getClassName());
		// The recording screen is never built. The test writes a 4096-byte file and registers it
		// with the shadow retriever: a duration of 2000 ms and two frames, red at 0 µs and blue at
		// 1,000,000 µs, that is one second in.
		File video = file("work.mp4", new byte[4096]);
		ShadowMediaMetadataRetriever.addMetadata(video.getPath(),
				MediaMetadataRetriever.METADATA_KEY_DURATION, "2000");
		ShadowMediaMetadataRetriever.addFrame(video.getPath(), 0L, solid(Color.RED));
		ShadowMediaMetadataRetriever.addFrame(video.getPath(), 1000000L, solid(Color.BLUE));
		// Once the recorded file's Uri arrives as the recording result, the next started screen is
		// expected to be the cover picker.
		shadowOf(s.screen).receiveResult(record, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(video)));

		// The cover screen shows a frame a second; the second one is kept.
		Intent cover = shadowOf(s.screen).getNextStartedActivity();
		assertEquals(ShowVideoPicActivity.class.getName(), cover.getComponent().getClassName());
		ActivityController<ShowVideoPicActivity> coverController = Robolectric
				.buildActivity(ShowVideoPicActivity.class, cover).setup();
		ShowVideoPicActivity coverScreen = coverController.get();
		HorizontalListView frames = (HorizontalListView) coverScreen.findViewById(R.id.gridview);
		// A 2000 ms video with one frame a second gives two list children; tapping position 1
		// selects the blue frame at one second.
		AppTestSupport.waitFor(() -> frames.getChildCount() == 2);
		frames.performItemClick(frames.getChildAt(1), 1, 0);
		// The prev button returns the choice. Its result code and intent are read from the shadow,
		// the cover screen is destroyed, and both are handed to the send screen with the cover
		// request intent.
		coverScreen.findViewById(R.id.prev).performClick();
		Intent chosen = shadowOf(coverScreen).getResultIntent();
		coverController.destroy();
		shadowOf(s.screen).receiveResult(cover, shadowOf(coverScreen).getResultCode(), chosen);

		sendAndReturn(s, order);
		// Exactly one upload is recorded. Its key holds her id, the PrivateCustomMade folder and
		// the order id, and keeps the .mp4 extension. The stored object keeps all 4096 bytes.
		assertEquals(1, order.customContent.size());
		String key = order.customContent.get(0);
		assertTrue(key, key.startsWith(her.id + "/PrivateCustomMade/" + order.id + "/") && key.endsWith(".mp4"));
		assertEquals(4096, stored(key).length());
		// The cover is stored under the same key with .jpg in place of .mp4. Pixel (2,2) is
		// checked with loose bounds (blue above 200, red under 50), which allows for JPEG loss
		// while still telling blue from the red first frame.
		File thumb = stored(key.replace(".mp4", ".jpg"));
		int pixel = android.graphics.BitmapFactory.decodeFile(thumb.getPath()).getPixel(2, 2);
		assertTrue(Color.blue(pixel) > 200 && Color.red(pixel) < 50);
		// The reloaded progress screen also lists the one content item.
		assertEquals(1, s.node.customItem.getCustomContent().size());
	}

	@Test
	public void aVideoOver15MbIsRefusedAndNotSent() throws Exception {
		Store.CustomOrder order = CustomTestSupport.order(backend, me, her, rose, 1, 3);
		Sending s = open(order);
		s.screen.findViewById(R.id.take_video).performClick();
		Intent record = shadowOf(s.screen).getNextStartedActivity();
		// setLength makes the file 15 × 1024 × 1024 + 1 = 15,728,641 bytes, one byte over 15 MiB,
		// without writing any content.
		File video = file("big.mp4", new byte[0]);
		try (RandomAccessFile out = new RandomAccessFile(video, "rw")) {
			out.setLength(15 * 1024 * 1024 + 1);
		}
		shadowOf(s.screen).receiveResult(record, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(video)));
		// The oversized file is refused as soon as it is chosen. The following submit then reports
		// that no file exists, and nothing is added to the order.
		assertEquals("文件不能大于15M,请重新选择", ShadowToast.getTextOfLatestToast());
		s.screen.findViewById(R.id.dialog_button_submit).performClick();
		assertEquals("文件不存在", ShadowToast.getTextOfLatestToast());
		assertTrue(order.customContent.isEmpty());
	}

	@Test
	public void pickedPhotoOrAudioIsSent() throws Exception {
		Store.CustomOrder photoOrder = CustomTestSupport.order(backend, me, her, rose, 3, 3);
		Sending s = open(photoOrder);
		// Nothing chosen yet: nothing is sent.
		s.screen.findViewById(R.id.dialog_button_submit).performClick();
		assertEquals("文件不存在", ShadowToast.getTextOfLatestToast());
		// After the refused submit the button is still enabled, so a later submit can go through.
		assertTrue(s.screen.submitButton.isEnabled());
		s.screen.findViewById(R.id.pick_photo).performClick();
		Intent pick = shadowOf(s.screen).getNextStartedActivity();
		// The picked photo is a solid green JPEG written by picture, and its Uri is delivered as
		// the picker's result.
		shadowOf(s.screen).receiveResult(pick, Activity.RESULT_OK,
				new Intent().setData(Uri.fromFile(picture("photo.jpg", Color.GREEN))));
		sendAndReturn(s, photoOrder);
		String key = photoOrder.customContent.get(0);
		assertTrue(key, key.startsWith(her.id + "/PrivateCustomMade/" + photoOrder.id + "/") && key.endsWith(".jpg"));
		assertTrue(stored(key).length() > 0);

		// The same Sending variable is reused for a second order, created with 2 as its fourth
		// argument. A fresh progress screen and send screen are opened for it.
		Store.CustomOrder audioOrder = CustomTestSupport.order(backend, me, her, rose, 2, 3);
		s = open(audioOrder);
		s.screen.findViewById(R.id.pick_audio).performClick();
		pick = shadowOf(s.screen).getNextStartedActivity();
		shadowOf(s.screen).receiveResult(pick, Activity.RESULT_OK,
				new Intent().setData(Uri.fromFile(file("voice.mp3", new byte[2048]))));
		sendAndReturn(s, audioOrder);
		key = audioOrder.customContent.get(0);
		assertTrue(key, key.startsWith(her.id + "/PrivateCustomMade/" + audioOrder.id + "/") && key.endsWith(".mp3"));
		// The 2048 bytes written by file must arrive unchanged under a key ending in .mp3.
		assertEquals(2048, stored(key).length());
	}

	/**
	 * Writes a solid bitmap of the given colour as a JPEG at quality 90 into the app's cache
	 * folder, replacing any file of that name.
	 */
	private static File picture(String name, int color) throws Exception {
		File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
		try (FileOutputStream out = new FileOutputStream(f)) {
			solid(color).compress(Bitmap.CompressFormat.JPEG, 90, out);
		}
		return f;
	}

	/**
	 * Writes the given bytes unchanged into the cache folder. An empty array gives an empty file,
	 * which the oversized-video test then grows with setLength.
	 */
	private static File file(String name, byte[] bytes) throws Exception {
		File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
		try (FileOutputStream out = new FileOutputStream(f)) {
			out.write(bytes);
		}
		return f;
	}
}
