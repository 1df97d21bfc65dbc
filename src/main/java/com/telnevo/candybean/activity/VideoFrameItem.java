/*
 * Holds one extracted video frame and whether it is selected; the bitmap is fixed at construction
 * while the selection flag can change.
 */
package com.telnevo.candybean.activity;

import android.graphics.Bitmap;

public class VideoFrameItem {
	final ShowVideoPicActivity activity;
	private Bitmap bitmap;
	private boolean selected;

	public VideoFrameItem(ShowVideoPicActivity activity,Bitmap bitmap, boolean selected) {
		this.activity = activity;
		this.bitmap = bitmap;
		this.selected = selected;
	}

	public Bitmap getBitmap() {
		return bitmap;
	}

	public boolean isSelected() {
		return selected;
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
	}

}
