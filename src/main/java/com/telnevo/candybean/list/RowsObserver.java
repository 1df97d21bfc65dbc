/*
 * Passes the adapter's change notice on to the layout, which empties itself and builds every row
 * again.
 */
package com.telnevo.candybean.list;

import android.database.DataSetObserver;

/**
 * Builds the list's rows again when its adapter's data change.
 */
class RowsObserver extends DataSetObserver {
	final LinearLayoutForListView view;

	RowsObserver(LinearLayoutForListView view) {
		this.view = view;
	}

	@Override
	public void onChanged() {
		view.bindRows();
	}
}
