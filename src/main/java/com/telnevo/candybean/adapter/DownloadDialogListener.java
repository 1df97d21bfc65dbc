/*
 * Runs when the user confirms the download dialog. It makes sure a download folder exists under
 * the app's candy directory and starts a resumable download into it. The local file is named after
 * the remote path, and the outcome is reported through DownloadProgressListener.
 */
package com.telnevo.candybean.adapter;

import android.content.DialogInterface;

import com.telnevo.candybean.InernationalApp;
import com.telnevo.candybean.util.ShowUtil;
import com.telnevo.candybean.util.UploadNet;
import com.telnevo.candybean.util.Utils;

import java.io.File;

class DownloadDialogListener implements DialogInterface.OnClickListener {
    final DownloadLongClickListener longClickListener;
    private final String fileUrl;

    DownloadDialogListener(DownloadLongClickListener longClickListener, String fileUrl) {
        this.longClickListener = longClickListener;
        this.fileUrl = fileUrl;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        File file = new File(InernationalApp.getInstance().getCandyDir() + File.separator + "download" + File.separator);
        if (!file.exists()) {
            file.mkdirs();
        }
        // Checked again because mkdirs can fail. In that case the download is skipped with a
        // toast.
        if (!file.exists()) {
            ShowUtil.showToast(longClickListener.adapter.context, "无法下载到当前路径");
            return;
        }
        String localPath = file.getAbsolutePath() + File.separator + Utils.getFileName(fileUrl);
        new UploadNet().resumableDownload(localPath, fileUrl, new DownloadProgressListener(this, localPath));
    }
}
