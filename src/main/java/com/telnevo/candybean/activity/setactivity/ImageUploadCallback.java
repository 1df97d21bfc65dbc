/*
 * Upload listener that hands its file path to the activity's updateAvatar once the upload reports
 * success. The progress and failure callbacks do nothing.
 */
package com.telnevo.candybean.activity.setactivity;

import com.telnevo.candybean.util.UploadNet;

class ImageUploadCallback implements UploadNet.UploadListener {
    final UserPersonalInformationActivity activity;
    private final String filePath;

    ImageUploadCallback(UserPersonalInformationActivity activity, String filePath) {
        this.activity = activity;
        this.filePath = filePath;
    }

    @Override
    public void onSuccess(int statusCode) {
        activity.updateAvatar(filePath);
    }

    @Override
    public void onProgress(int progress) {

    }

    @Override
    public void onFailure(int statusCode) {

    }
}
