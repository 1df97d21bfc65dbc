package com.telnevo.candybean.activity.searchactivity;

import android.view.View;
import android.widget.AdapterView;

/**
 * A long press asks for confirmation before deleting an item.
 */
class MediaItemLongClickListener implements AdapterView.OnItemLongClickListener {
	final PubDynamicActivity activity;

	MediaItemLongClickListener(PubDynamicActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view,
			int pos, long id) {
		activity.showDeleteConfirm(pos);
		// Returning true consumes the event, so no click follows the long press.
		return true;
	}

}
