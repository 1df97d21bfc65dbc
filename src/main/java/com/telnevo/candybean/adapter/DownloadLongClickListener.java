/*
 * A long press on an attachment preview asks in a dialog whether to download it. Only the positive
 * button is wired, to DownloadDialogListener.
 */
package com.telnevo.candybean.adapter;

import android.app.AlertDialog;
import android.view.View;

class DownloadLongClickListener implements View.OnLongClickListener {
    final CustomDetailAdapter adapter;
    private final String fileUrl;

    DownloadLongClickListener(CustomDetailAdapter adapter, String fileUrl) {
        this.adapter = adapter;
        this.fileUrl = fileUrl;
    }

    @Override
    public boolean onLongClick(View v) {
        new AlertDialog.Builder(adapter.context).setTitle("提示").setMessage("下载此订制吗？")
                .setPositiveButton("确定", new DownloadDialogListener(this, fileUrl)).show();
        // Returning true consumes the long press, so no click follows it.
        return true;
    }
}
