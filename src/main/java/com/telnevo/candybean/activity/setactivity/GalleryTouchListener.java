/*
 * Turns horizontal swipes into gallery selection moves. A down event stores the start x in
 * MoreActivity.downX and the up event stores upX. A horizontal travel of more than 100 pixels then
 * selects the neighbouring item.
 */
package com.telnevo.candybean.activity.setactivity;

import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

/**
 * 抽奖图片滑动切换功能
 */
class GalleryTouchListener implements View.OnTouchListener {

	final MoreActivity activity;

	GalleryTouchListener(MoreActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Only down and up events are consumed. Moves and all other actions return false and pass
		// on.
		boolean consumed = false;
		int galleryItem = activity.gallery.getSelectedItemPosition();
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			// down stores the start x and up the end x, in pixels.
			activity.downX = (int) event.getX();
			consumed = true;
		} else if (event.getAction() == MotionEvent.ACTION_UP) {
			activity.upX = (int) event.getX();
			// handle swipe
			if (activity.upX - activity.downX > 100) {
				// scroll to previous
				if (activity.gallery.getSelectedItemPosition() == 0) {
					galleryItem = activity.gallery.getCount() - 1;
					Log.v("account", String.valueOf(galleryItem));
				} else {
					galleryItem = activity.gallery.getSelectedItemPosition() - 1;
				}
			} else if (activity.downX - activity.upX > 100
					&& activity.gallery.getSelectedItemPosition() != activity.gallery
							.getCount() - 1) {
				// scroll to next
				galleryItem = activity.gallery.getSelectedItemPosition() + 1;
			}
			// This runs even when no swipe was detected. galleryItem then still holds the position
			// read at the start, so the gallery stays where it is.
			activity.gallery.setSelection(galleryItem, true);
			consumed = true;
		}

		return consumed;
	}
}
