// Stand-in for the Aliyun OSS SDK: object storage kept in a local folder, no network. Bucket
// "b" lives in <filesDir>/oss-standin/b once setApplicationContext was called, else in
// <java.io.tmpdir>/oss-standin/b; an object's key is its path inside that folder.
package com.alibaba.sdk.android.oss;

import android.content.Context;

import com.alibaba.sdk.android.oss.model.AccessControlList;
import com.alibaba.sdk.android.oss.model.ClientConfiguration;
import com.alibaba.sdk.android.oss.model.TokenGenerator;
import com.alibaba.sdk.android.oss.storage.OSSBucket;
import com.alibaba.sdk.android.oss.storage.OSSData;
import com.alibaba.sdk.android.oss.storage.OSSFile;

import java.io.File;

public class OSSService {
	private volatile Context context;
	private TokenGenerator tokenGenerator;
	private String hostId;
	private long timeOffsetSec;
	private AccessControlList acl = AccessControlList.PRIVATE;
	private ClientConfiguration configuration;

	OSSService() {
	}

	public void setApplicationContext(Context context) {
		this.context = context;
	}

	/**
	 * The generator is kept but never called, because no request is signed; the OSS SDK calls it
	 * to sign each request it sends.
	 */
	public void setGlobalDefaultTokenGenerator(TokenGenerator generator) {
		tokenGenerator = generator;
	}

	/**
	 * The host, time offset, ACL and client settings are only stored, because all objects live in
	 * local files and no request reaches a host.
	 */
	public void setGlobalDefaultHostId(String hostId) {
		this.hostId = hostId;
	}

	public void setCustomStandardTimeWithEpochSec(long epochSec) {
		timeOffsetSec = epochSec - System.currentTimeMillis() / 1000;
	}

	public void setGlobalDefaultACL(AccessControlList acl) {
		this.acl = acl;
	}

	public void setClientConfiguration(ClientConfiguration configuration) {
		this.configuration = configuration;
	}

	public OSSBucket getOssBucket(String bucketName) {
		return new OSSBucket(bucketName);
	}

	public OSSFile getOssFile(OSSBucket bucket, String objectKey) {
		return new OSSFile(bucket, objectKey);
	}

	public OSSData getOssData(OSSBucket bucket, String objectKey) {
		return new OSSData(bucket, objectKey);
	}

	/** The local file that holds an object (tests may read it to check an upload). */
	public File getObjectFile(String bucketName, String objectKey) {
		Context c = context;
		File root = c != null ? new File(c.getFilesDir(), "oss-standin")
				: new File(System.getProperty("java.io.tmpdir"), "oss-standin");
		if (objectKey == null || objectKey.isEmpty() || ("/" + objectKey + "/").contains("/../")) {
			throw new IllegalArgumentException("bad object key: " + objectKey);
		}
		return new File(new File(root, bucketName), objectKey);
	}
}
