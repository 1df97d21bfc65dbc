// Stand-in for the Aliyun OSS SDK: names a bucket (a folder, see OSSService).
package com.alibaba.sdk.android.oss.storage;

import com.alibaba.sdk.android.oss.OSSServiceProvider;

import java.io.File;

public class OSSBucket {
	private final String name;

	public OSSBucket(String name) {
		this.name = name;
	}

	File fileFor(String objectKey) {
		return OSSServiceProvider.getService().getObjectFile(name, objectKey);
	}
}
