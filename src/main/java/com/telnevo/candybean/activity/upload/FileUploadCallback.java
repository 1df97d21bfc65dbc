/*
 * Handles OSS SDK events for one upload step that uploadItem sends through the OSSFile route. Each
 * success either starts step index + 1 or, after the last of totalCount steps, hands the item to
 * submitDynamic. Progress and failure are written onto the shared item and followed by the upload
 * broadcast.
 */
package com.telnevo.candybean.activity.upload;

import android.content.Intent;
import android.util.Log;

import com.alibaba.sdk.android.oss.callback.SaveCallback;
import com.alibaba.sdk.android.oss.model.OSSException;
import com.telnevo.candybean.activity.upload.UploadTask.TaskStatus;
import com.telnevo.candybean.item.DY;

class FileUploadCallback extends SaveCallback {
	/**
	 * Zero-based step position this callback belongs to; with totalCount it decides what follows,
	 * e.g. index 4 of 6 uploads step 5, while index 5 posts the item.
	 */
	private final int index;
	private final int totalCount;
	final UploadTaskService service;
	private final DY dynamic;

	FileUploadCallback(UploadTaskService service, int index, int totalCount, DY item) {
		this.service = service;
		this.index = index;
		this.totalCount = totalCount;
		this.dynamic = item;
	}

	@Override
	public void onSuccess(String objectKey) {
		Log.d(UploadTaskService.logTag, "[onSuccess] - " + objectKey + " upload success!");
		if (index + 1 < totalCount) {
			service.uploadItem(dynamic, index + 1);
		} else {
			// next step is to http post dynamic
			Log.d(UploadTaskService.logTag, "[onSuccess] -  all upload success!");
			service.submitDynamic(dynamic);
		}
	}

	@Override
	public void onProgress(String objectKey, int byteCount, int totalSize) {
		Log.d(UploadTaskService.logTag, "[onProgress] - current upload " + objectKey + " bytes: " + byteCount
				+ " in total: " + totalSize);
		// This uses long math, so files above 21 MB do not overflow, and integer division, so 1000
		// of 3000 bytes gives 33. A totalSize of zero would throw.
		dynamic.setProgress((int) (byteCount * 100L / totalSize));
		service.sendBroadcast(new Intent(UploadTaskService.uploadReceiverAction));
	}

	@Override
	public void onFailure(String objectKey, OSSException credentialException) {
		Log.e(UploadTaskService.logTag, "[onFailure] - upload " + objectKey + " failed!\n"
				+ credentialException.toString());
		// Only the status changes and no next step starts, so the chain stops here and the item
		// stays in the task list.
		dynamic.setTaskStatus(TaskStatus.failed);
		service.sendBroadcast(new Intent(UploadTaskService.uploadReceiverAction));
	}

}
