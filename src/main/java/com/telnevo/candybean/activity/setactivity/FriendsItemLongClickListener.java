/*
 * Opens the delete dialog on long press, but only for posts whose author id equals
 * activity.userIdText read as a number. userIdText must hold digits, or Long.valueOf throws.
 */
package com.telnevo.candybean.activity.setactivity;

import android.view.View;
import android.widget.AdapterView;

import com.telnevo.candybean.item.DY;

class FriendsItemLongClickListener implements
		AdapterView.OnItemLongClickListener {
	
	final FriendsActivity activity;
	
	FriendsItemLongClickListener(FriendsActivity activity){
		this.activity = activity;
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> arg0, View arg1,
			final int position, long arg3) {
		final DY dy = (DY) activity.adapter.getItem(position);
		if (dy != null
				&& dy.getUser().getUserID() == Long
						.valueOf(activity.userIdText).longValue()) {
			activity.showDeleteDialog(position, dy);
		}
		// Returning true consumes the long press for every row, including rows that get no dialog.
		return true;
	}
}
