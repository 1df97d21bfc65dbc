/*
 * Checks the video player screen under Robolectric. Each test registers media info for the exact
 * data source first, because the shadow player needs it to play that source. The play helper then
 * builds the screen with a path extra, fires surfaceCreated on the fake surface holder, and waits
 * until the MediaPlayer is playing. The tests cover tap-to-pause, release on back, and how a
 * relative path is turned into a full URL.
 */
package com.telnevo.candybean.activity.nearactivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaPlayer;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import com.telnevo.candybean.AppTestSupport;
import com.telnevo.candybean.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.util.DataSource;

/** The video player screen plays the path it is given and closes. */
@RunWith(RobolectricTestRunner.class)
public class SystemMyVideoActivityTest {
	private static final String VIDEO = "http://media.storage.example/7/video/v.mp4";

	private static SystemMyVideoActivity play(Intent intent) throws Exception {
		SystemMyVideoActivity activity = Robolectric.buildActivity(SystemMyVideoActivity.class, intent)
				.setup().get();
		SurfaceView surface = (SurfaceView) activity.findViewById(R.id.surface_view_system_video);
		ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf(surface).getFakeSurfaceHolder();
		// Robolectric never creates a real surface, so every registered callback is called by hand
		// before the test waits for playback.
		for (SurfaceHolder.Callback callback : holder.getCallbacks()) {
			callback.surfaceCreated(holder);
		}
		AppTestSupport.waitFor(() -> activity.mediaPlayer.isPlaying());
		return activity;
	}

	@Test
	public void playsTheGivenVideoPausesOnTapAndClosesWithBack() throws Exception {
		// The info gives a duration of 60000 ms and no preparation delay.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(VIDEO), new ShadowMediaPlayer.MediaInfo(60000, 0));
		SystemMyVideoActivity activity = play(new Intent(RuntimeEnvironment.getApplication(),
				SystemMyVideoActivity.class).putExtra("path1", VIDEO));
		assertEquals(DataSource.toDataSource(VIDEO), shadowOf(activity.mediaPlayer).getDataSource());
		View surface = activity.findViewById(R.id.surface_view_system_video);
		View playButton = activity.findViewById(R.id.play_button);

		// Each tap on the surface toggles playback: pausing shows the play button, and playing
		// hides it again.
		surface.performClick();
		assertFalse(activity.mediaPlayer.isPlaying());
		assertEquals(View.VISIBLE, playButton.getVisibility());
		surface.performClick();
		assertTrue(activity.mediaPlayer.isPlaying());
		assertEquals(View.INVISIBLE, playButton.getVisibility());

		// Back on a paused video releases the player.
		surface.performClick();
		// The player is kept in a local variable because back sets the field to null. The released
		// player should then be in the END state.
		MediaPlayer player = activity.mediaPlayer;
		activity.onBackPressed();
		assertNull(activity.mediaPlayer);
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
		assertTrue(activity.isFinishing());
	}

	@Test
	public void aRelativePathIsOnTheMediaHost() throws Exception {
		// A path without a scheme is placed on the media host, so media info is registered for the
		// full URL only. The path1 extra in the other test is used exactly as given.
		String url = "http://media-bucket.example/7/video/v.mp4";
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(60000, 0));
		SystemMyVideoActivity activity = play(new Intent(RuntimeEnvironment.getApplication(),
				SystemMyVideoActivity.class).putExtra("path", "7/video/v.mp4"));
		assertEquals(DataSource.toDataSource(url), shadowOf(activity.mediaPlayer).getDataSource());
	}
}
