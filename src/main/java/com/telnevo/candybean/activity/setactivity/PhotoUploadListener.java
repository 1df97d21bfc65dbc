/*
 * Upload listener that shares uploadState with AvatarUploadListener. Each success raises the
 * count, and updateCover runs only when the count reaches exactly 2. A failure shows a toast and
 * leaves the count as it was.
 */
package com.telnevo.candybean.activity.setactivity;

import com.telnevo.candybean.util.ShowUtil;
import com.telnevo.candybean.util.UploadNet;

class PhotoUploadListener implements UploadNet.UploadListener {
    final UserPersonalInformationActivity activity;
    private final String filePath;

    PhotoUploadListener(UserPersonalInformationActivity activity, String filePath) {
        this.activity = activity;
        this.filePath = filePath;
    }

    @Override
    public void onSuccess(int statusCode) {
        // The increment and the check read the same activity field, so the order in which the two
        // uploads finish does not matter.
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
