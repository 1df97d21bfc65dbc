/*
 * Brings VideoActivity's playing flag into line with its player on each message: false once the
 * player field is null, true while the player reports playing, and otherwise left as it is.
 */
package com.telnevo.candybean.activity.nearactivity;

import android.os.Handler;
import android.os.Message;

class PlaybackHandler extends Handler {
    final VideoActivity activity;

    PlaybackHandler(VideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        if (activity.player == null) {
            activity.playing = false;
            return;
        }
        if (activity.player.isPlaying()) {
            activity.playing = true;
            activity.player.getCurrentPosition();
            activity.player.getDuration();
        }
    }
}
