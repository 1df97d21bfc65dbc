/*
 * Sets the recording indicator image in GetVVActivity to the volume frame chosen by each message.
 * The Handler runs messages on the looper of the thread that created it. With four frames, what =
 * 2 shows frame 2, what = -3 shows frame 0, and what = 9 shows frame 3.
 */
package com.telnevo.candybean.activity.setactivity;

import android.os.Handler;
import android.os.Message;

class FrameAnimHandler extends Handler {
    final GetVVActivity activity;

    FrameAnimHandler(GetVVActivity activity) {
        this.activity = activity;
    }

    // msg.what selects the frame; out-of-range values are clamped to the first or last frame
    @Override
    public void handleMessage(Message msg) {
        if (msg.what < 0) {
            activity.recordImage.setImageDrawable(activity.volumeFrames[0]);
        } else if (msg.what >= activity.volumeFrames.length) {
            activity.recordImage.setImageDrawable(activity.volumeFrames[(activity.volumeFrames.length - 1)]);
        } else {
            activity.recordImage.setImageDrawable(activity.volumeFrames[msg.what]);
        }
    }
}
