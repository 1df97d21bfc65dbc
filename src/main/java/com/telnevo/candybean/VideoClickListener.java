/*
 * Tap handler for the owner's own items: it opens the detail screen directly through the adapter,
 * with no payment check.
 */
package com.telnevo.candybean;

import android.view.View;

import com.telnevo.candybean.item.VideosItem;

class VideoClickListener implements View.OnClickListener{
    final UserVideoAdapter adapter;
    private final VideosItem item;
    VideoClickListener(UserVideoAdapter adapter,VideosItem item) {
	this.adapter=adapter;
	this.item=item;
    }

    @Override
    public void onClick(View v) {
	adapter.openDetail(item);
    }
}
