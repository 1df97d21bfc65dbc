/*
 * Starts playback and the icon animation once the adapter's asynchronously prepared player is
 * ready. It does nothing if the adapter's player has been released meanwhile or is already
 * playing.
 */
package com.telnevo.candybean.adapter;

import android.media.MediaPlayer;

class AudioPreparedListener implements MediaPlayer.OnPreparedListener {
    final CustomDetailAdapter adapter;

    AudioPreparedListener(CustomDetailAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        if (adapter.mediaPlayer != null) {
            if (!adapter.mediaPlayer.isPlaying()) {
                adapter.mediaPlayer.start();
                adapter.animation.start();
            }
        }
    }
}
