/*
 * Runs when the download prompt is confirmed. It makes sure a download folder exists under the
 * directory from getCandyDir, then starts a resumable download of the stored address into it.
 * DownloadResultListener reports the outcome.
 */
package com.telnevo.candybean.activity.mesactivity;

import android.content.DialogInterface;

import com.telnevo.candybean.InernationalApp;
import com.telnevo.candybean.util.ShowUtil;
import com.telnevo.candybean.util.UploadNet;
import com.telnevo.candybean.util.Utils;

import java.io.File;

class DownloadConfirmListener implements DialogInterface.OnClickListener {

    final DownloadLongClickListener parent;
    private final String url;
    
    DownloadConfirmListener(DownloadLongClickListener _parent, String str) {
        this.parent = _parent;
        url = str;
    }

    @Override
    public void onClick(DialogInterface dialog, int witch) {
        File dirFile = new File(InernationalApp.getInstance().getCandyDir() 
                + File.separator + "download" + File.separator);
        if (!dirFile.exists()) {
            dirFile.mkdirs();
        }
        // Checked again because mkdirs can fail; in that case a toast is shown and no download
        // starts.
        if (!dirFile.exists()) {
            ShowUtil.showToast(parent.activity.context, "无法下载到当前路径");
        } else {
            // The local name comes from Utils.getFileName on the address, so two addresses that
            // yield the same name write to the same path.
            String filePath = dirFile.getAbsolutePath()
                    + File.separator + Utils.getFileName(url);
            new UploadNet().resumableDownload(filePath, url, 
                    new DownloadResultListener(this, filePath));
        }
    }
}
