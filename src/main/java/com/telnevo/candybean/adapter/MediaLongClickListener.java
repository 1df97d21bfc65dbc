/*
 * Handles a long press on a media tile by showing a confirmation dialog. The positive button
 * passes the item and its position to DeleteConfirmListener2, which starts the delete; the
 * negative button does nothing. This captured position is the index later removed from the
 * adapter's list.
 */
package com.telnevo.candybean.adapter;

import android.app.AlertDialog;
import android.view.View;

import com.telnevo.candybean.item.VideosItem;

class MediaLongClickListener implements View.OnLongClickListener {
	private final VideosItem videoItem;
	private final int position;
	final MediaVideoAdapter adapter;

	MediaLongClickListener(MediaVideoAdapter mediaVideoAdapter,
			VideosItem videosItem, int position) {
		adapter = mediaVideoAdapter;
		videoItem = videosItem;
		this.position = position;
	}

	@Override
	public boolean onLongClick(View v) {
		AlertDialog.Builder builder = new AlertDialog.Builder(adapter.activity);
		builder.setMessage("确认删除吗？");
		builder.setTitle("提示");
		builder.setPositiveButton("确认", new DeleteConfirmListener2(
				this, videoItem, position));
		builder.setNegativeButton("取消", new CancelClickListener(this));
		builder.create().show();
		// Returning true consumes the long press, so no click follows on release.
		return true;
	}
}
