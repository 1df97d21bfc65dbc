/*
 * On a long press, asks whether to download the item and, on confirmation, hands the stored
 * address to DownloadConfirmListener.
 */
package com.telnevo.candybean.activity.mesactivity;

import android.app.AlertDialog;
import android.view.View;

class DownloadLongClickListener implements View.OnLongClickListener {

    final TailorManagerActivity activity;
    private final String downloadUrl;
    
    DownloadLongClickListener(TailorManagerActivity _host, String url) {
        this.activity = _host;
        downloadUrl = url;
    }

    @Override
    public boolean onLongClick(View v) {
        new AlertDialog.Builder(activity.context).setTitle("提示")
        .setMessage("下载此订制吗？")
        .setPositiveButton("确定", 
                new DownloadConfirmListener(this, downloadUrl)).show();
        // Returning true consumes the long press, so no ordinary click follows it.
        return true;
    }
}
