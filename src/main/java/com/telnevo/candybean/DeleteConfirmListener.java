/*
 * Positive-button handler of the delete confirmation. It starts a JSON request through DataLoader,
 * and its DeleteVideoCallback builds the delete call.
 */
package com.telnevo.candybean;

import android.content.DialogInterface;

import com.telnevo.candybean.base.DataLoader;
import com.telnevo.candybean.item.AddBackEntity;
import com.telnevo.candybean.item.VideosItem;

class DeleteConfirmListener implements android.content.DialogInterface.OnClickListener {
    final VideoLongClickListener owner;
    private final VideosItem     item;
    private final int            position;

    DeleteConfirmListener(VideoLongClickListener owner, VideosItem item, int position) {
	this.owner = owner;
	this.item = item;
	this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
	DataLoader<AddBackEntity> loader = new DataLoader<AddBackEntity>(
		owner.adapter.activity.act);
	// The item and position are handed on so the callback can remove the same row from the
	// adapter.
	loader.requestJson(new DeleteVideoCallback(this, item, position), AddBackEntity.class);
    }
}
