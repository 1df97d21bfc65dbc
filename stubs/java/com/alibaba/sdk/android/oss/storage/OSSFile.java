// Stand-in for the Aliyun OSS SDK: an object uploaded from, or downloaded to, a local file.
package com.alibaba.sdk.android.oss.storage;

import com.alibaba.sdk.android.oss.callback.DeleteCallback;
import com.alibaba.sdk.android.oss.callback.GetFileCallback;
import com.alibaba.sdk.android.oss.callback.SaveCallback;
import com.alibaba.sdk.android.oss.model.OSSException;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

public class OSSFile {
	private final OSSBucket bucket;
	private final String objectKey;
	private File uploadFile;
	private String contentType;

	public OSSFile(OSSBucket bucket, String objectKey) {
		this.bucket = bucket;
		this.objectKey = objectKey;
	}

	public String getObjectKey() {
		return objectKey;
	}

	public void setUploadFilePath(String path, String contentType) throws FileNotFoundException {
		File f = new File(path);
		if (!f.isFile()) {
			throw new FileNotFoundException(path);
		}
		uploadFile = f;
		this.contentType = contentType;
	}

	/**
	 * Copies the whole file again on every call and keeps no checkpoint to resume from, unlike the
	 * OSS SDK's resumable upload; contentType is ignored.
	 */
	public TaskHandler ResumableUploadInBackground(SaveCallback callback) {
		final File source = uploadFile;
		return new TaskHandler().upload(bucket, objectKey, new TaskHandler.Source() {
			@Override
			public InputStream open() throws IOException {
				if (source == null) {
					throw new FileNotFoundException("no upload file set");
				}
				return new FileInputStream(source);
			}

			@Override
			public long length() {
				return source == null ? 0 : source.length();
			}
		}, callback);
	}

	/**
	 * Like the upload, this copies the whole object each time from the local bucket folder and
	 * keeps no record to resume from.
	 */
	public TaskHandler ResumableDownloadToInBackground(final String localPath,
			final GetFileCallback callback) {
		final TaskHandler handler = new TaskHandler();
		new Thread(new Runnable() {
			@Override
			public void run() {
				boolean done;
				try {
					File object = bucket.fileFor(objectKey);
					if (!object.isFile()) {
						throw new FileNotFoundException("no such object: " + objectKey);
					}
					done = handler.copy(new FileInputStream(object), object.length(), new File(localPath),
							new TaskHandler.Progress() {
								@Override
								public void report(int done, int total) {
									callback.onProgress(objectKey, done, total);
								}
							});
				} catch (IOException | IllegalArgumentException e) {
					callback.onFailure(objectKey, new OSSException("download failed: " + e.getMessage(), e));
					return;
				}
				if (done) {
					callback.onSuccess(objectKey, localPath);
				}
			}
		}, "oss-standin-download").start();
		return handler;
	}

	/** Deleting a missing object succeeds. */
	public void deleteInBackground(final DeleteCallback callback) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				String error = null;
				try {
					File object = bucket.fileFor(objectKey);
					if (object.exists() && !object.delete()) {
						error = "cannot delete " + objectKey;
					}
				} catch (IllegalArgumentException e) {
					error = e.getMessage();
				}
				if (error == null) {
					callback.onSuccess(objectKey);
				} else {
					callback.onFailure(objectKey, new OSSException(error));
				}
			}
		}, "oss-standin-delete").start();
	}
}
