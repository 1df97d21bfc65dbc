/*
 * Keeps MoreActivity's image switcher in step with the gallery. Whenever the selected position
 * changes, the switcher shows the drawable at the same index in imageIds; losing the selection
 * changes nothing.
 */
package com.telnevo.candybean.activity.setactivity;

import android.view.View;
import android.widget.AdapterView;

class GallerySelectionListener implements AdapterView.OnItemSelectedListener {
	final MoreActivity activity;

	GallerySelectionListener(MoreActivity activity) {
		this.activity = activity;
	}

	/**
	 * 滑动到中间切换图片
	 */
	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
		activity.imageSwitcher.setImageResource(activity.imageIds.get(pos));
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {

	}

}
