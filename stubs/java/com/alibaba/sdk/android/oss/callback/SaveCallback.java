// Stand-in for the Aliyun OSS SDK: result of an upload, called on a background thread.
package com.alibaba.sdk.android.oss.callback;

import com.alibaba.sdk.android.oss.model.OSSException;

public abstract class SaveCallback {
	public abstract void onProgress(String objectKey, int byteCount, int totalSize);

	public abstract void onFailure(String objectKey, OSSException exception);

	public abstract void onSuccess(String objectKey);
}
