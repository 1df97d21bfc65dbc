/*
 * Reports the end of a download started by DownloadConfirmListener, reaching the activity through
 * that listener's parent for its toasts. The success message includes the local file path.
 */
package com.telnevo.candybean.activity.mesactivity;

import com.telnevo.candybean.util.ShowUtil;
import com.telnevo.candybean.util.UploadNet.UploadListener;

class DownloadResultListener implements UploadListener {

    final DownloadConfirmListener parent;
    private final String localPath;
    
    DownloadResultListener(DownloadConfirmListener _parent, String lpath) {
        this.parent = _parent;
        localPath = lpath;
    }

    @Override
    public void onSuccess(int statusCode) {
        ShowUtil.showLongToast(parent.parent.activity.context, 
                "下载成功,文件已下载到\n" + localPath);
    }

    /**
     * Progress updates are ignored, so nothing shows progress while downloading.
     */
    @Override
    public void onProgress(int value) {
    }

    @Override
    public void onFailure(int statusCode) {
        ShowUtil.showToast(parent.parent.activity.context, "下载失败");
    }
}
