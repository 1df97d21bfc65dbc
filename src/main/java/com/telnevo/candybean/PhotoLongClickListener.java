/*
 * Handles a long press on one of the user's own photos by asking for confirmation: the positive
 * button passes the position to DeletePhotoClickListener, and the negative button uses
 * CancelClickListener2, which does nothing.
 */
package com.telnevo.candybean;

import android.app.AlertDialog;
import android.view.View;

class PhotoLongClickListener implements View.OnLongClickListener {
    private final int position;
    final PhotoAdapter adapter;

    PhotoLongClickListener(PhotoAdapter adapter, int pos) {
        this.adapter = adapter;
        this.position = pos;
    }

    @Override
    public boolean onLongClick(View v) {
        AlertDialog.Builder builder = new AlertDialog.Builder(
                adapter.context);
        builder.setMessage("确认删除吗？");
        builder.setTitle("提示");
        builder.setPositiveButton("确认", new DeletePhotoClickListener(this, position));

        builder.setNegativeButton("取消", new CancelClickListener2(this));
        // 生成并显示对话框
        AlertDialog ad = builder.create();
        ad.show();
        // Returning true consumes the long press, so the tap listener does not also open the
        // preview.
        return true;
    }
}
