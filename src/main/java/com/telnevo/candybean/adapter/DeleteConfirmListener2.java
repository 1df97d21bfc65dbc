/*
 * Positive-button handler of the delete-confirmation dialog. When pressed, it starts a DataLoader
 * request for an AddBackEntity, bound to the adapter's activity. It hands the video item and its
 * grid position to DeleteMediaCallback, which makes the request and updates the adapter.
 */
package com.telnevo.candybean.adapter;

import android.content.DialogInterface;

import com.telnevo.candybean.base.DataLoader;
import com.telnevo.candybean.item.AddBackEntity;
import com.telnevo.candybean.item.VideosItem;

class DeleteConfirmListener2 implements DialogInterface.OnClickListener {
	private final VideosItem videoItem;
	private final int position;
	final MediaLongClickListener parent;

	DeleteConfirmListener2(MediaLongClickListener parent,
			VideosItem videosItem, int position) {
		this.parent = parent;
		videoItem = videosItem;
		this.position = position;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		DataLoader<AddBackEntity> dataLoader = new DataLoader<AddBackEntity>(
				parent.adapter.activity);
		dataLoader.requestJson(new DeleteMediaCallback(
				this, videoItem, position), AddBackEntity.class);
	}
}
