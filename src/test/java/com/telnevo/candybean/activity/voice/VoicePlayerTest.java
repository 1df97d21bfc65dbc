/*
 * Checks VoicePlayer, the click listener that plays a voice clip with an animated icon, including
 * the static playing flag and currentPlayer that let only one clip play at a time across
 * instances. Media players run on Robolectric's ShadowMediaPlayer with two registered 3000 ms
 * clips, and the main looper is idled so preparation and completion callbacks run.
 */
package com.telnevo.candybean.activity.voice;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.AnimationDrawable;
import android.os.Looper;
import android.widget.ImageView;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** A voice clip plays with its animation and stops; one clip at a time. */
@RunWith(RobolectricTestRunner.class)
public class VoicePlayerTest {
	private static final String CLIP_A = "http://media.example/voice/a.mp3";
	private static final String CLIP_B = "http://media.example/voice/b.mp3";
	private Activity activity;

	@Before
	public void setUp() {
		// Registers each clip with a 3000 ms duration and no preparation delay so the shadow
		// player can prepare and play it.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(CLIP_A), new ShadowMediaPlayer.MediaInfo(3000, 0));
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(CLIP_B), new ShadowMediaPlayer.MediaInfo(3000, 0));
		activity = Robolectric.buildActivity(Activity.class).setup().get();
	}

	@After
	public void tearDown() {
		// The static state outlives a test, so it is reset to keep later tests from seeing a clip
		// still playing.
		VoicePlayer.playing = false;
		VoicePlayer.currentPlayer = null;
	}

	private static boolean animating(ImageView icon) {
		// Counts as animating only when the icon holds an AnimationDrawable that is running.
		return icon.getDrawable() instanceof AnimationDrawable && ((AnimationDrawable) icon.getDrawable()).isRunning();
	}

	@Test
	public void tapPlaysWithAnimationAndTapAgainStops() {
		ImageView icon = new ImageView(activity);
		VoicePlayer player = new VoicePlayer(activity, icon, CLIP_A);
		icon.setOnClickListener(player);

		icon.performClick();
		// Idling lets prepare and start run before playback is checked; stopping on the second tap
		// needs no idle.
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(VoicePlayer.playing);
		assertSame(player, VoicePlayer.currentPlayer);
		assertTrue(player.mediaPlayer.isPlaying());
		assertTrue(animating(icon));

		icon.performClick();
		assertFalse(VoicePlayer.playing);
		assertFalse(animating(icon));
	}

	@Test
	public void anotherClipStopsTheFirstAndAnEqualPathStopsIt() {
		ImageView iconA = new ImageView(activity);
		ImageView iconB = new ImageView(activity);
		ImageView iconA2 = new ImageView(activity);
		VoicePlayer a = new VoicePlayer(activity, iconA, CLIP_A);
		VoicePlayer b = new VoicePlayer(activity, iconB, CLIP_B);
		// new String gives a distinct object with the same text, so the stop below shows that
		// paths are matched by content.
		VoicePlayer a2 = new VoicePlayer(activity, iconA2, new String(CLIP_A));

		a.onClick(iconA);
		shadowOf(Looper.getMainLooper()).idle();
		b.onClick(iconB);
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(animating(iconA));
		assertTrue(animating(iconB));
		assertSame(b, VoicePlayer.currentPlayer);

		// Starting clip A again stops B.
		a.onClick(iconA);
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(animating(iconB));
		a2.onClick(iconA2);
		assertFalse("the same clip from another player stops it", VoicePlayer.playing);
		assertFalse(animating(iconA2));
	}

	@Test
	public void theEndOfTheClipStopsTheAnimation() {
		ImageView icon = new ImageView(activity);
		VoicePlayer player = new VoicePlayer(activity, icon, CLIP_A);
		player.onClick(icon);
		// 3100 ms passes the 3000 ms clip end, so completion fires, releases the media player and
		// stops the animation.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3100));
		assertFalse(VoicePlayer.playing);
		assertNull(player.mediaPlayer);
		assertFalse(animating(icon));
	}
}
