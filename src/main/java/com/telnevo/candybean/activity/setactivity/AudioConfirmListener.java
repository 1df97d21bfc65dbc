/*
 * Confirms a recorded voice clip. It stores the clip's path on the activity and passes it to the
 * picker listener, builds the upload key, and swaps the audio panel for the text panel.
 */
package com.telnevo.candybean.activity.setactivity;

import android.content.DialogInterface;
import android.view.View;

class AudioConfirmListener implements DialogInterface.OnClickListener {
    final GetVVActivity activity;
    private final String audioPath;

    AudioConfirmListener(GetVVActivity activity, String audioPath) {
        this.activity = activity;
        this.audioPath = audioPath;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.activity.recordPath = this.audioPath;
        this.activity.pickerListener.setPath(this.activity.recordPath);

        // For user "42" the key is "42/audio/MediaUpload/" + dateText + "/" + timeText + ".mp3".
        this.activity.uploadKey = (Integer.parseInt(this.activity.userId) + "/audio/MediaUpload/" + this.activity.dateText + "/" + this.activity.timeText + ".mp3");
        this.activity.textPanel.setVisibility(View.VISIBLE);
        this.activity.audioPanel.setVisibility(View.GONE);
    }
}
