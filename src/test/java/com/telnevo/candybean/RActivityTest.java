/*
 * Drives the recording screen under Robolectric. setUp registers a back and a front camera with
 * the camera shadow, mounts external storage and creates a "candy" directory before building the
 * activity. Each test presses record, then advances the paused main looper by simulated seconds so
 * the activity's timed callbacks fire. The first test checks that an early stop is refused and
 * that a later stop gives an OK result whose Uri points at an existing record-*.mp4 file. The
 * second checks that recording ends on its own with recordedSeconds at 30.
 */
package com.telnevo.candybean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import java.io.File;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

/** RActivity records 5 to 30 seconds and returns the file's Uri (framework camera and recorder). */
@RunWith(RobolectricTestRunner.class)
public class RActivityTest {
	/**
	 * Built fresh in setUp for every test, already through create, start and resume.
	 */
	private RActivity recorder;

	@Before
	public void setUp() {
		// The phone has a back and a front camera.
		for (int facing : new int[] { Camera.CameraInfo.CAMERA_FACING_BACK, Camera.CameraInfo.CAMERA_FACING_FRONT }) {
			Camera.CameraInfo info = new Camera.CameraInfo();
			info.facing = facing;
			ShadowCamera.addCameraInfo(facing, info);
		}
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		// Made before the activity is built, so the directory already exists when recording
		// starts.
		new File(Environment.getExternalStorageDirectory(), "candy").mkdirs();
		recorder = Robolectric.buildActivity(RActivity.class).setup().get();
	}

	private void seconds(int n) {
		// Advances the main looper by n seconds plus 300 ms, so a once-a-second tick has clearly
		// passed its n-th firing; for example, n = 3 idles 3300 ms.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(n * 1000L + 300));
	}

	@Test
	public void stoppingBeforeFiveSecondsIsRefusedThenTheFileIsReturned() {
		recorder.findViewById(R.id.r_rec_btn).performClick();
		// Three seconds is under the five-second minimum, so this stop must be refused with a
		// toast and the stop button must stay visible.
		seconds(3);
		recorder.findViewById(R.id.r_stop_btn).performClick();
		assertEquals("录制时间必须大于5秒", ShadowToast.getTextOfLatestToast());
		assertEquals(View.VISIBLE, recorder.findViewById(R.id.r_stop_btn).getVisibility());

		// Another three seconds brings the total to about six, past the minimum, so this stop is
		// accepted and the done button appears.
		seconds(3);
		recorder.findViewById(R.id.r_stop_btn).performClick();
		View done = recorder.findViewById(R.id.r_done_btn);
		assertEquals(View.VISIBLE, done.getVisibility());
		done.performClick();
		assertTrue(recorder.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(recorder).getResultCode());
		Intent result = shadowOf(recorder).getResultIntent();
		File video = new File(result.getData().getPath());
		assertTrue(video.getName().startsWith("record-") && video.getName().endsWith(".mp4"));
		assertTrue(video.exists());
	}

	@Test
	public void recordingStopsByItselfAtThirtySeconds() {
		recorder.findViewById(R.id.r_rec_btn).performClick();
		// 31 seconds overshoots the 30-second cap, yet recordedSeconds must stop at 30; the
		// activity stays open until done is pressed.
		seconds(31);
		assertEquals(30, recorder.recordedSeconds);
		assertEquals(View.VISIBLE, recorder.findViewById(R.id.r_done_btn).getVisibility());
		assertFalse(recorder.isFinishing());
	}
}
