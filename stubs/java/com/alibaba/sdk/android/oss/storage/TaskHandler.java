// Stand-in for the Aliyun OSS SDK: handle of a background transfer; cancel() stops it quietly
// (no callback) and leaves no partial object.
package com.alibaba.sdk.android.oss.storage;

import com.alibaba.sdk.android.oss.callback.SaveCallback;
import com.alibaba.sdk.android.oss.model.OSSException;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class TaskHandler {
	interface Progress {
		void report(int done, int total);
	}

	private volatile boolean cancelled;

	TaskHandler() {
	}

	public void cancel() {
		cancelled = true;
	}

	/** Copies in to target through a temporary file; false when cancelled. */
	boolean copy(InputStream in, long total, File target, Progress progress) throws IOException {
		File tmp = new File(target.getPath() + ".part");
		try (InputStream input = in) {
			File parent = target.getAbsoluteFile().getParentFile();
			if (!parent.mkdirs() && !parent.isDirectory()) {
				throw new IOException("cannot create " + parent);
			}
			try (OutputStream out = new FileOutputStream(tmp)) {
				byte[] buf = new byte[64 * 1024];
				long done = 0;
				int n;
				while ((n = input.read(buf)) > 0 && !cancelled) {
					out.write(buf, 0, n);
					done += n;
					if (total > 0) {
						progress.report((int) done, (int) total);
					}
				}
			}
		}
		if (cancelled) {
			tmp.delete();
			return false;
		}
		target.delete();
		if (!tmp.renameTo(target)) {
			throw new IOException("cannot write " + target);
		}
		return true;
	}

	/** Stores the source as object key on a new thread, reporting to the callback. */
	TaskHandler upload(final OSSBucket bucket, final String key, final Source source,
			final SaveCallback callback) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				boolean done;
				try {
					done = copy(source.open(), source.length(), bucket.fileFor(key), new Progress() {
						@Override
						public void report(int done, int total) {
							callback.onProgress(key, done, total);
						}
					});
				} catch (IOException | IllegalArgumentException e) {
					callback.onFailure(key, new OSSException("upload failed: " + e.getMessage(), e));
					return;
				}
				if (done) {
					callback.onSuccess(key);
				}
			}
		}, "oss-standin-upload").start();
		return this;
	}

	interface Source {
		InputStream open() throws IOException;

		long length();
	}
}
