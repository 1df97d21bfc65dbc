/*
 * Cancels a running head-image upload when its progress dialog is cancelled by back or an outside
 * touch, by calling cancel on that upload's TaskHandler.
 */
package com.telnevo.candybean.activity;

import android.content.DialogInterface;

import com.alibaba.sdk.android.oss.storage.TaskHandler;

class CancelUploadListener implements DialogInterface.OnCancelListener {
	final HeadUploadClickListener listener;
	private final TaskHandler handler;

	CancelUploadListener(HeadUploadClickListener listener, TaskHandler handler) {
		this.listener = listener;
		this.handler = handler;
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		// If the upload call returned no handler, cancelling the dialog does nothing.
		if (handler != null) {
			handler.cancel();
		}
	}
}
