// Stand-in for the Aliyun OSS SDK: an object uploaded from bytes in memory.
package com.alibaba.sdk.android.oss.storage;

import com.alibaba.sdk.android.oss.callback.SaveCallback;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

public class OSSData {
	private final OSSBucket bucket;
	private final String objectKey;
	private byte[] data;
	private String contentType;

	public OSSData(OSSBucket bucket, String objectKey) {
		this.bucket = bucket;
		this.objectKey = objectKey;
	}

	public String getObjectKey() {
		return objectKey;
	}

	public void setData(byte[] data, String contentType) {
		this.data = data;
		this.contentType = contentType;
	}

	public TaskHandler uploadInBackground(SaveCallback callback) {
		// The bytes go to a file in the local bucket folder and contentType is ignored, whereas
		// the OSS SDK uploads the object with that content type.
		final byte[] bytes = data == null ? new byte[0] : data;
		return new TaskHandler().upload(bucket, objectKey, new TaskHandler.Source() {
			@Override
			public InputStream open() {
				return new ByteArrayInputStream(bytes);
			}

			@Override
			public long length() {
				return bytes.length;
			}
		}, callback);
	}
}
