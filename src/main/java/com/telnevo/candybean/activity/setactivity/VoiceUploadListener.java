/*
 * Receives the outcome of a file upload. On success it hides the progress dialog and submits the
 * media record for the uploaded path through submitMedia. On failure it hides the dialog and
 * re-enables the submit button so the user can try again. Progress reports are ignored.
 */
package com.telnevo.candybean.activity.setactivity;

import android.util.Log;

import com.telnevo.candybean.util.UploadNet.UploadListener;

class VoiceUploadListener implements UploadListener {
    final GetVVActivity activity;
    private final String filePath;

    VoiceUploadListener(GetVVActivity activity, String filePath) {
        this.activity = activity;
        this.filePath = filePath;
    }

    @Override
    public void onProgress(int progress) {
    }

    @Override
    public void onSuccess(int code) {
        this.activity.hideDialog();

        Log.d("onSuccess", "onSuccess");

        this.activity.submitMedia(this.filePath);
    }

    @Override
    public void onFailure(int code) {
        this.activity.submitButton.setEnabled(true);
        this.activity.hideDialog();
    }
}
