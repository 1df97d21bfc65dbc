/*
 * Shows every adapter row as a child view, built all at once with no recycling, so it only suits
 * short lists. After setAdapter, each data change reaches bindRows through RowsObserver, which
 * empties the layout and asks the adapter for every row again.
 */
package com.telnevo.candybean.list;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

/**
 * A vertical LinearLayout that shows every row of an adapter (for a short list inside a scrolling
 * page, where a ListView would scroll on its own). The rows are built again when the adapter's data
 * change.
 */
public class LinearLayoutForListView extends LinearLayout {
	private BaseAdapter adapter;
	private final DataSetObserver observer = new RowsObserver(this);

	public LinearLayoutForListView(Context context) {
		super(context);
		setOrientation(VERTICAL);
	}

	public LinearLayoutForListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
	}

	public void setAdapter(BaseAdapter adapter) {
		// Unhooked first so the old adapter's changes no longer rebuild this layout; the new
		// adapter must not be null.
		if (this.adapter != null) {
			this.adapter.unregisterDataSetObserver(observer);
		}
		this.adapter = adapter;
		adapter.registerDataSetObserver(observer);
		bindRows();
	}

	final void bindRows() {
		removeAllViews();
		for (int i = 0; i < adapter.getCount(); i++) {
			// A null convertView makes the adapter build a fresh row each time, which is needed
			// because the old rows were just removed.
			addView(adapter.getView(i, null, this));
		}
	}
}
