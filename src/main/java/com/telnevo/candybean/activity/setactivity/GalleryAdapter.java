/*
 * Supplies a Gallery with one image view per drawable id in MoreActivity.imageIds. The count is
 * read straight from that list, so the list must not change without notifying the gallery. Each
 * position serves as both the item and its id.
 */
package com.telnevo.candybean.activity.setactivity;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

/**
 * 抽奖图片
 */
public class GalleryAdapter extends BaseAdapter {

	final MoreActivity activity;
	private Context context;

	public GalleryAdapter(MoreActivity activity,Context c) {
		this.activity = activity;
		context = c;
	}

	@Override
	public int getCount() {
		return activity.imageIds.size();
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// convertView is ignored. Each call builds a new view, sized to its drawable through
		// wrap-content layout params and adjustViewBounds.
		ImageView image = new ImageView(context);
		image.setImageResource(activity.imageIds.get(position));
		image.setAdjustViewBounds(true);
		image.setLayoutParams(new Gallery.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		return image;
	}

}
