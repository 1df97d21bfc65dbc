/*
 * Long-press handler on the owner's items that asks for confirmation before deleting. Confirming
 * runs DeleteConfirmListener with the same item and position, and cancelling runs
 * CancelClickListener.
 */
package com.telnevo.candybean;

import android.app.AlertDialog;
import android.view.View;

import com.telnevo.candybean.item.VideosItem;

class VideoLongClickListener implements View.OnLongClickListener {
    final UserVideoAdapter adapter;
    private final VideosItem item;
    private final int        position;

    VideoLongClickListener(UserVideoAdapter adapter, VideosItem item, int position) {
	this.adapter = adapter;
	this.item = item;
	this.position = position;
    }

    @Override
    public boolean onLongClick(View v) {
	AlertDialog.Builder builder = new AlertDialog.Builder(adapter.activity.act);
	builder.setMessage("确认删除吗？");
	builder.setTitle("提示");
	builder.setPositiveButton("确认", new DeleteConfirmListener(this, item, position));
	builder.setNegativeButton("取消", new CancelClickListener(this));
	builder.create().show();
	// Returning true consumes the long press, so no ordinary click follows it.
	return true;
    }
}
