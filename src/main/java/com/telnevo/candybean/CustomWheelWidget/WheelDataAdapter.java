/*
 * Wheel adapter that shows a String array, with each row inflated from areaselect_dialog_item and
 * its text placed in the CategoryName view.
 */
package com.telnevo.candybean.CustomWheelWidget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.telnevo.candybean.R;

public class WheelDataAdapter extends AbstractWheelTextAdapter {
	String[] list = null;

	public WheelDataAdapter(Context context, String[] list) {
		super(context, R.layout.areaselect_dialog_item, 0);
		this.list = list;

		setItemTextResource(R.id.CategoryName);
	}

	@Override
	public View getItem(int index, View cachedView, ViewGroup parent) {
		View view = super.getItem(index, cachedView, parent);
		return view;
	}

	@Override
	public int getItemsCount() {
		// list must be non-null, and getItemText accepts only indexes from 0 to length - 1.
		return list.length;
	}

	@Override
	protected CharSequence getItemText(int index) {
		return list[index];
	}
}
