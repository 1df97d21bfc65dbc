/*
 * When the upload prompt is confirmed, reads the chosen audio file, hides the choice layouts and
 * uploads the bytes under a generated key, with UploadResultListener finishing the step. A waiting
 * dialog that cannot be cancelled stays up from the read until the upload reports back.
 */
package com.telnevo.candybean.activity.mesactivity;

import android.content.DialogInterface;

import com.telnevo.candybean.util.ShowUtil;
import com.telnevo.candybean.util.TimeUtils;
import com.telnevo.candybean.util.UploadNet;

import java.io.File;

class UploadFileClickListener implements DialogInterface.OnClickListener {

    final  ChooseActivity activity;
    private final String filePath;
    
    UploadFileClickListener(ChooseActivity _host, String path) {
        this.activity = _host;
        filePath = path;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        File selectFile = new File(filePath);
        // 上传文件
        activity.remoteKey = activity.userId + "/" + "PrivateCustomMade" + "/"
                + activity.dateId + "/" + TimeUtils.getTimes() + ".mp3";
        // remoteKey takes the form userId/PrivateCustomMade/dateId/ followed by
        // TimeUtils.getTimes() and .mp3. It is set even when the file is missing, in which case
        // nothing else happens.
        if (selectFile.exists()) {
            activity.showWaitingCantCancle();
            // A null result means the bytes could not be read; the waiting dialog is hidden again.
            byte[] fileBytes = ChooseActivity.readFileBytes(selectFile);
            if (fileBytes == null) {
                activity.hideDialog();
                ShowUtil.showToast(activity, "压缩失败，无法上传");
            } else {
                activity.hideTypeLayouts();
                ShowUtil.showToast(activity, "上传中，请耐心等待···");
                new UploadNet().uploadDataAli(fileBytes, activity.remoteKey,
                        new UploadResultListener(this));
                
            }
        }
    }
}
