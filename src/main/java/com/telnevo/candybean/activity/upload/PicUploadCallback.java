/*
 * Handles OSS SDK events for one step that uploadItem sends from memory through the OSSData route,
 * used when the file has an image format. It keeps the same chain as the file callback: each
 * success starts step index + 1 until index + 1 reaches totalCount, then submitDynamic posts the
 * item. Progress and failure update the shared item and send the upload broadcast.
 */
package com.telnevo.candybean.activity.upload;

import android.content.Intent;
import android.util.Log;

import com.alibaba.sdk.android.oss.callback.SaveCallback;
import com.alibaba.sdk.android.oss.model.OSSException;
import com.telnevo.candybean.activity.upload.UploadTask.TaskStatus;
import com.telnevo.candybean.item.DY;

class PicUploadCallback extends SaveCallback {
	private final int index;
	private final int totalCount;
	final UploadTaskService service;
	private final DY dynamic;

	PicUploadCallback(UploadTaskService service, int index, int totalCount, DY item) {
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
		// Percent of the current step's bytes, truncated: 1500 of 2000 bytes gives 75, and the
		// value starts low again on each new step.
		dynamic.setProgress(byteCount * 100 / totalSize);
		service.sendBroadcast(new Intent(UploadTaskService.uploadReceiverAction));
	}

	@Override
	public void onFailure(String objectKey, OSSException credentialException) {
		Log.e(UploadTaskService.logTag, "[onFailure] - upload " + objectKey + " failed!\n"
				+ credentialException.toString());
		dynamic.setTaskStatus(TaskStatus.failed);
		service.sendBroadcast(new Intent(UploadTaskService.uploadReceiverAction));
	}
}
