/*
 * Receives upload task broadcasts for FriendsActivity. A "canceled" status removes the row at the
 * broadcast's position and shows a success toast.
 */
package com.telnevo.candybean.activity.setactivity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.telnevo.candybean.util.ShowUtil;

class UploadCancelReceiver extends BroadcastReceiver {
	final FriendsActivity activity;
	
	UploadCancelReceiver(FriendsActivity activity){
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		Log.d("Activity", "UploadTaskBroadcastReceiver");
		String status = intent.getStringExtra("action");
		if ("canceled".equals(status)) {
				Log.e("Activity" , "adapter remove ");
				ShowUtil.showToast(context, "删除成功");
				// The row index comes from the "position" extra, which is -1 when the extra is
				// absent.
				activity.adapter.removeItem(intent.getIntExtra("position", -1));
		}
		// Runs for every broadcast, whatever its status, so the list redraws even when nothing was
		// removed.
		activity.adapter.notifyDataSetChanged();
	}
}
