/*
 * List adapter showing video frame bitmaps, with a check mark on selected frames. Callers replace
 * the whole list with setItems and choose a frame with selectItem, and both trigger a redraw.
 * getView then reads each frame's selected flag and bitmap to set the indicator and image.
 */
package com.telnevo.candybean.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.telnevo.candybean.R;
import com.telnevo.candybean.activity.VideoFrameItem;

import java.util.ArrayList;

public class CheckableBitmapAdapter extends BaseAdapter {

	private ArrayList<VideoFrameItem> items = new ArrayList<VideoFrameItem>();
	private Activity activity;

	public CheckableBitmapAdapter(Activity activity) {
		this.activity = activity;
	}

	/**
	 * Keeps the caller's list by reference, so later changes the caller makes to that list show up
	 * at the next redraw.
	 */
	public void setItems(ArrayList<VideoFrameItem> items) {
		this.items = items;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	/**
	 * Clears every frame's flag before setting the chosen one, so exactly one frame is selected
	 * afterwards. A position outside the list throws from ArrayList.get after the flags have
	 * already been cleared.
	 */
	public void selectItem(int position) {
		for (VideoFrameItem frame : items) {
			frame.setSelected(false);
		}
		items.get(position).setSelected(true);
		notifyDataSetChanged();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A new row is inflated only when no recycled view is offered; a recycled view is rebound
		// below, so the image and indicator must both be set on every call.
		if (convertView == null) {
			convertView = LayoutInflater.from(activity).inflate(R.layout.video_frame_item, null);
		}
		ImageView img = (ImageView) convertView.findViewById(R.id.avatar);
		ImageView checkView = (ImageView) convertView.findViewById(R.id.photo_indicator);

		// INVISIBLE rather than GONE keeps the indicator's space, so selected and unselected cells
		// keep the same layout.
		if (items.get(position).isSelected()) {
			checkView.setVisibility(View.VISIBLE);
		} else {
			checkView.setVisibility(View.INVISIBLE);
		}
		img.setImageBitmap(items.get(position).getBitmap());
		return convertView;
	}
}
