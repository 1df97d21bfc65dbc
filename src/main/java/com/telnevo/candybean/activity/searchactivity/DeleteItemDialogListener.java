/*
 * Confirm-button handler for deleting one attachment. It removes the item at the position captured
 * when the dialog was built from the activity's media list, shows a toast when an item came back,
 * and refreshes the adapter.
 */
package com.telnevo.candybean.activity.searchactivity;

import android.content.DialogInterface;

import com.telnevo.candybean.util.ShowUtil;

class DeleteItemDialogListener implements DialogInterface.OnClickListener {
	final PubDynamicActivity activity;
	private final int position;

	DeleteItemDialogListener(PubDynamicActivity activity, int position) {
		this.activity = activity;
		this.position = position;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// 确定删除
		MediaItem removeItem = activity.mediaList.remove(position);
		if (removeItem != null) {
			ShowUtil.showToast(activity, "删除成功");
		}
		// The adapter is notified even when no toast was shown, because the list was changed
		// either way.
		activity.mediaAdapter.notifyDataSetChanged();

	}
}
