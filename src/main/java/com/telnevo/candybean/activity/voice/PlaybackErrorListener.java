package com.telnevo.candybean.activity.voice;

import android.media.MediaPlayer;
import android.media.MediaPlayer.OnErrorListener;

/**
 * A clip that fails while playing ends through the completion listener; one that fails while
 * loading is released here and leaves the shared state as it was.
 */
class PlaybackErrorListener implements OnErrorListener {
	final VoicePlayer player;

	PlaybackErrorListener(VoicePlayer voicePlayer) {
		player = voicePlayer;
	}

	@Override
	public boolean onError(MediaPlayer mp, int what, int extra) {
		if (VoicePlayer.playing && VoicePlayer.currentPlayer == player) {
			return false;
		}
		mp.release();
		if (player.mediaPlayer == mp) {
			player.mediaPlayer = null;
		}
		return true;
	}
}
