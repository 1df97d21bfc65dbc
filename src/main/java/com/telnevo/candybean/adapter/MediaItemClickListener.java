/*
 * Opens the media detail screen for one grid item, passing its ID, the item itself and its media
 * path as extras. Putting the item in an Intent requires VideosItem to be Serializable or
 * Parcelable.
 */
package com.telnevo.candybean.adapter;

import android.content.Intent;
import android.view.View;

import com.telnevo.candybean.activity.UserMediaDetailActivity;
import com.telnevo.candybean.item.VideosItem;

class MediaItemClickListener implements View.OnClickListener {
	private final VideosItem videoItem;
	final MediaVideoAdapter adapter;

	MediaItemClickListener(MediaVideoAdapter mediaVideoAdapter,
			VideosItem videosItem) {
		adapter = mediaVideoAdapter;
		videoItem = videosItem;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(adapter.activity,
				UserMediaDetailActivity.class);
		intent.putExtra("id", videoItem.getId());
		intent.putExtra("videoitem", videoItem);
		intent.putExtra("path", videoItem.getMediaPath());
		adapter.activity.startActivity(intent);
	}
}
