package com.telnevo.candybean.activity.voice;

import android.media.MediaPlayer;
import android.media.MediaPlayer.OnPreparedListener;

/**
 * Starts a clip once it has loaded, and only then marks it as playing. A player that a later tap
 * replaced, or whose clip is no longer the chosen one, is released instead.
 */
class PlaybackPreparedListener implements OnPreparedListener {
	final VoicePlayer player;
	private final String path;

	PlaybackPreparedListener(VoicePlayer voicePlayer, String path) {
		player = voicePlayer;
		this.path = path;
	}

	@Override
	public void onPrepared(MediaPlayer mp) {
		if (mp != player.mediaPlayer || !path.equals(VoicePlayer.playingPath)) {
			mp.release();
			return;
		}
		VoicePlayer.playing = true;
		VoicePlayer.currentPlayer = player;
		mp.start();
		player.startAnimation();
	}
}
