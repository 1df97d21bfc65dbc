/*
 * Toggles one grid cell. The cell's checked state, copied from the Label in getItemView, is
 * inverted (checked sends 0, unchecked sends 1). The adapter then decides whether the change is
 * allowed.
 */
package com.telnevo.candybean.activity.match;

import android.view.View;
import android.widget.CheckedTextView;

class LabelClickListener implements View.OnClickListener {
	
	final LabelGridAdapter adapter;
	
	private final int position;
	
	LabelClickListener(LabelGridAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		adapter.setItemChecked(position, ((CheckedTextView) v).isChecked() ? 0 : 1);
	}
	
}
