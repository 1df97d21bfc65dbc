/*
 * Restarts the upload of a failed on-device post: a tap sends the whole DY to UploadTaskService as
 * the "task" extra. DY must therefore be a type that an Intent extra can carry.
 */
package com.telnevo.candybean.adapter;

import android.content.Intent;
import android.view.View;

import com.telnevo.candybean.activity.upload.UploadTaskService;
import com.telnevo.candybean.item.DY;

class RetryUploadListener implements View.OnClickListener {

	final DynamicListAdapter owner;

	RetryUploadListener(DynamicListAdapter dynamicListAdapter, DY itemArg) {
		owner = dynamicListAdapter;
		item = itemArg;
	}

	private final DY item;

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(owner.activity, UploadTaskService.class);
		intent.putExtra("task", item);
		owner.activity.startService(intent);
	}
}
