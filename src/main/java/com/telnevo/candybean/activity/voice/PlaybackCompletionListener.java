/*
 * Releases the finished clip's MediaPlayer and resets the player's icon and shared state; nulling
 * the field first makes stop() skip releasing it again.
 */
package com.telnevo.candybean.activity.voice;

import android.media.MediaPlayer;
import android.media.MediaPlayer.OnCompletionListener;

class PlaybackCompletionListener implements OnCompletionListener {
	final VoicePlayer player;

	PlaybackCompletionListener(VoicePlayer voicePlayer) {
		player=voicePlayer;
	}

	@Override
	public void onCompletion(MediaPlayer mp) {
		player.mediaPlayer.release();
		player.mediaPlayer = null;
		player.stop();
	}
}
