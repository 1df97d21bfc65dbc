/*
 * Ends an upload started by UploadFileClickListener. Both outcomes hide the waiting dialog;
 * success then calls the host's submitRequest, and failure shows a toast.
 */
package com.telnevo.candybean.activity.mesactivity;

import com.telnevo.candybean.util.ShowUtil;
import com.telnevo.candybean.util.UploadNet.UploadListener;

class UploadResultListener implements UploadListener {

    final UploadFileClickListener parent;
    
    UploadResultListener(UploadFileClickListener _parent) {
        this.parent = _parent;
    }

    @Override
    public void onSuccess(int statusCode) {
        parent.activity.hideDialog();
        parent.activity.submitRequest();
    }

    @Override
    public void onProgress(int value) {
    }

    @Override
    public void onFailure(int statusCode) {
        parent.activity.hideDialog();
        ShowUtil.showToast(parent.activity, "上传失败");
    }
}
