/*
 * Receives the outcome of one UploadNet upload. Each success raises the activity's shared
 * uploadState counter. Only the success that brings the counter to exactly 2 calls updateCover
 * with this listener's file path, so two uploads must both succeed first. A failure only shows a
 * toast.
 */
package com.telnevo.candybean.activity.setactivity;

import com.telnevo.candybean.util.ShowUtil;
import com.telnevo.candybean.util.UploadNet;

class AvatarUploadListener implements UploadNet.UploadListener {
    final UserPersonalInformationActivity activity;
    private final String filePath;

    AvatarUploadListener(UserPersonalInformationActivity activity, String filePath) {
        this.activity = activity;
        this.filePath = filePath;
    }

    @Override
    public void onSuccess(int statusCode) {
        // The counter is shared with PhotoUploadListener and is not reset here, so a third success
        // finds 3 and does nothing.
        activity.uploadState++;
        if (activity.uploadState == 2) {
            activity.updateCover(filePath);
        }
    }

    @Override
    public void onProgress(int progress) {

    }

    @Override
    public void onFailure(int statusCode) {
        ShowUtil.showToast(activity.context, "上传失败");
    }
}
