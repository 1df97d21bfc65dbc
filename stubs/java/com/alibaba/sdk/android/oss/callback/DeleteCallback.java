// Stand-in for the Aliyun OSS SDK: result of a delete, called on a background thread.
package com.alibaba.sdk.android.oss.callback;

import com.alibaba.sdk.android.oss.model.OSSException;

public abstract class DeleteCallback {
	public abstract void onSuccess(String objectKey);

	public abstract void onFailure(String objectKey, OSSException exception);
}
