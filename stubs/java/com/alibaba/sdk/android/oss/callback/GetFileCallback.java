// Stand-in for the Aliyun OSS SDK: result of a download to a local file, called on a background thread.
package com.alibaba.sdk.android.oss.callback;

import com.alibaba.sdk.android.oss.model.OSSException;

public abstract class GetFileCallback {
	public abstract void onSuccess(String objectKey, String localPath);

	public abstract void onProgress(String objectKey, int byteCount, int totalSize);

	public abstract void onFailure(String objectKey, OSSException exception);
}
