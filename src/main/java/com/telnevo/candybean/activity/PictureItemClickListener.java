/*
 * Records the tapped frame in the grid: the adapter highlights that position and the activity
 * stores it as selectedIndex, which SaveBitmapClickListener reads.
 */
package com.telnevo.candybean.activity;

import android.view.View;
import android.widget.AdapterView;

class PictureItemClickListener implements AdapterView.OnItemClickListener {
	final ShowVideoPicActivity activity;

	PictureItemClickListener(ShowVideoPicActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
							long id) {
		activity.thumbAdapter.selectItem(position);
		activity.selectedIndex = position;
	}
}
