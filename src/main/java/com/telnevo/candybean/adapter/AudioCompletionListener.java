/*
 * Runs when an audio clip finishes playing. It releases the finished player and puts the static
 * sound icon back on the preview, replacing the frame animation that openAttachment set.
 */
package com.telnevo.candybean.adapter;

import android.media.MediaPlayer;
import android.widget.ImageView;

import com.telnevo.candybean.R;

class AudioCompletionListener implements MediaPlayer.OnCompletionListener {
    final CustomDetailAdapter adapter;
    private final ImageView imageView;

    AudioCompletionListener(CustomDetailAdapter adapter, ImageView imageView) {
        this.adapter = adapter;
        this.imageView = imageView;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        if (mp != null) {
            mp.release();
        }
        imageView.setImageResource(R.drawable.sound);
    }
}
