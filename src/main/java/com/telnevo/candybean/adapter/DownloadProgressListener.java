/*
 * Reports the end of an attachment download with a toast: the saved local path on success, or a
 * failure message otherwise. It reaches the context through the dialog listener and its adapter.
 */
package com.telnevo.candybean.adapter;

import com.telnevo.candybean.util.ShowUtil;
import com.telnevo.candybean.util.UploadNet;

class DownloadProgressListener implements UploadNet.UploadListener {
    final DownloadDialogListener dialogListener;
    private final String destFileUrl;

    DownloadProgressListener(DownloadDialogListener dialogListener, String destFileUrl) {
        this.dialogListener = dialogListener;
        this.destFileUrl = destFileUrl;
    }

    /**
     * Progress is ignored; only the final result is shown.
     */
    @Override
    public void onProgress(int percent) {
    }

    @Override
    public void onSuccess(int code) {
        ShowUtil.showLongToast(dialogListener.longClickListener.adapter.context, "下载成功,文件已下载到\n" + destFileUrl);
    }

    @Override
    public void onFailure(int code) {
        ShowUtil.showToast(dialogListener.longClickListener.adapter.context, "下载失败");
    }
}
