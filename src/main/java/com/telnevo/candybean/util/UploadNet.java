/*
 * Sends files or byte arrays with text fields to a URL as a multipart POST, and uploads, downloads
 * and deletes objects in the candybean OSS bucket. The static HTTP methods block the calling
 * thread and report success as a boolean. The OSS upload and download methods start background
 * tasks whose callbacks post codes to the shared handler: -1 for failure, 888 for success, and any
 * other value as a progress percent. The handler forwards each code to mListener, which every
 * upload or download call replaces.
 */
package com.telnevo.candybean.util;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.util.Log;

import com.alibaba.sdk.android.oss.OSSService;
import com.alibaba.sdk.android.oss.OSSServiceProvider;
import com.alibaba.sdk.android.oss.callback.DeleteCallback;
import com.alibaba.sdk.android.oss.callback.GetFileCallback;
import com.alibaba.sdk.android.oss.callback.SaveCallback;
import com.alibaba.sdk.android.oss.model.OSSException;
import com.alibaba.sdk.android.oss.storage.OSSBucket;
import com.alibaba.sdk.android.oss.storage.OSSData;
import com.alibaba.sdk.android.oss.storage.OSSFile;
import com.alibaba.sdk.android.oss.storage.TaskHandler;
import com.telnevo.candybean.item.DY;
import com.telnevo.candybean.item.Paths;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.ContentType;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.ByteArrayBody;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.entity.mime.content.StringBody;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

public final class UploadNet {
	/**
	 * 
	 * @param keys
	 *            所要携带的参数的名字，与values顺序保持一致
	 * @param values
	 *            所要携带的参数的值，与keys顺序保持一致
	 * @param fieldNames
	 *            filebody 名字 与要上传的文件顺序一致
	 * @param files
	 *            所要上传的文件
	 * @return true once the server answered 200, false on any other status or failure
	 */
	public static boolean net(String url, List<String> keys, List<String> values,
			List<String> fieldNames, List<File> files) {
		// A new client is made per call, and its connection manager is shut down in finally on
		// every path.
		HttpClient httpClient = new DefaultHttpClient();
		try {
			HttpPost httpPost = new HttpPost(url);
			MultipartEntity multipartEntity = new MultipartEntity();
			// fieldNames drives the loop, so files needs at least as many entries, matched by
			// index.
			for (int i = 0; i < fieldNames.size(); i++) {
				FileBody fileBody = new FileBody(files.get(i));
				multipartEntity.addPart(fieldNames.get(i), fileBody);
			}

			// Text parts are sent as text/plain in UTF-8, so non-ASCII values reach the server
			// unchanged.
			ContentType contentType = ContentType.create(
					ContentType.DEFAULT_TEXT.getMimeType(), "UTF-8");

			// keys drives this loop, so values must line up with it by index.
			for (int i = 0; i < keys.size(); i++) {
				multipartEntity.addPart(keys.get(i), new StringBody(values
						.get(i), contentType));
			}
			httpPost.setEntity(multipartEntity);
			HttpResponse response = httpClient.execute(httpPost);
			// The response body is read only on status 200; any other status returns false.
			if (response.getStatusLine().getStatusCode() == 200) {
				HttpEntity resulyEntitiy = response.getEntity();
 
				// On status 200 the body is read and printed before true is returned.
				System.out.println("---11111------"
						+ EntityUtils.toString(resulyEntitiy));
				return true;
			}
		} catch (Exception e) {
			// Any exception, including an I/O error or a list shorter than its partner, is printed
			// and leads to false.
			e.printStackTrace();
		} finally {
			try {
				httpClient.getConnectionManager().shutdown();
			} catch (Exception ignore) {

			}
		}
		return false;
	}

	/**
	 * 
	 * @param keys
	 *            所要携带的参数的名字，与values顺序保持一致
	 * @param values
	 *            所要携带的参数的值，与keys顺序保持一致
	 * @param fieldNames
	 *            filebody 名字 与要上传的文件顺序一致
	 * @param flles
	 *            所要上传的文件的byte
	 * @return true once the server answered 200, false on any other status or failure
	 */
	public static boolean netByte(String url, List<String> keys,
			List<String> values, List<String> fieldNames,
			List<byte[]> flles) {

		HttpClient httpClient = new DefaultHttpClient();

		try {
			HttpPost httpPost = new HttpPost(url);
			MultipartEntity multipartEntity = new MultipartEntity();
			for (int i = 0; i < fieldNames.size(); i++) {

				// Each byte part gets a name made from its index, android0.jpg, android1.jpg and
				// so on, whatever the bytes hold.
				ByteArrayBody byteArrayBody = new ByteArrayBody(
						flles.get(i), "android"+i+".jpg");
				multipartEntity.addPart(fieldNames.get(i), byteArrayBody);
			}

			ContentType contentType = ContentType.create(
					ContentType.DEFAULT_TEXT.getMimeType(), "UTF-8");

			for (int i = 0; i < keys.size(); i++) {
				multipartEntity.addPart(keys.get(i), new StringBody(values
						.get(i), contentType));
			}
			httpPost.setEntity(multipartEntity);
			HttpResponse response = httpClient.execute(httpPost);
			// Unlike net, the response body is not read here.
			if (response.getStatusLine().getStatusCode() == 200) {
				HttpEntity resulyEntitiy = response.getEntity();
				return true;
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try {
				httpClient.getConnectionManager().shutdown();
			} catch (Exception ignore) {

			}
		}
		return false;
	}

	/************************** 阿里云上传 ****************************************************/
	public TaskHandler uploadFileAli(String filePath, String object,
			UploadListener listener) {
		OSSService ossService = null;
		TaskHandler taskHandler = null;
		// The listener is replaced for all later handler messages, including those from tasks
		// started before on this instance.
		mListener = listener;

		ossService = OSSServiceProvider.getService();

		OSSBucket mBucket = ossService.getOssBucket("candybean");
		OSSFile mFile = ossService.getOssFile(mBucket, object);

		SaveCallback mSaveCallback = new SaveCallback() {

			@Override
			public void onProgress(String objectKey, int byteCount,
					int totalSize) {
				Log.d(TAG,
						"[onProgress] - current upload " + objectKey + " bytes: "
								+ byteCount + " in total: " + totalSize);
				// The percent is truncated: 3000 of 8000 bytes gives 300000 / 8000 = 37; a full
				// upload posts 100, which the handler treats as progress.
				handler.sendEmptyMessage(byteCount * 100 / totalSize);

			}

			@Override
			public void onFailure(String objectKey, OSSException ossException) {
				Log.e(TAG, "[onFailure] - upload " + objectKey + " failed!\n"
						+ ossException.toString());

				// -1 is the failure code; the handler passes it on to onFailure.
				handler.sendEmptyMessage(-1);
			}

			@Override
			public void onSuccess(String objectKey) {
				Log.d(TAG, "[onSuccess] - " + objectKey + " upload success!");
				// 888 is the success code, outside the 0–100 progress range, so the handler can
				// tell it apart.
				handler.sendEmptyMessage(888);
			}
		};
		try {
			// If the file is missing this throws FileNotFoundException, no task starts and null is
			// returned.
			mFile.setUploadFilePath(filePath, "raw/binary");
			taskHandler = mFile.ResumableUploadInBackground(mSaveCallback);

		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}
		return taskHandler;

	}

	/**
	 * Downloads object into storagePath in the background and reports through the same handler
	 * codes as the uploads; no handle is returned, so the caller cannot reach the task.
	 */
	public void resumableDownload(String storagePath, String object,
			UploadListener listener) {
		Log.d(TAG, "[OnStart] -  storage path: " + storagePath);

		mListener = listener;
		OSSService mOssService = OSSServiceProvider.getService();

		final String bucketName = "candybean";
		OSSBucket mBucket = mOssService.getOssBucket(bucketName);
		OSSFile stOssFile = mOssService.getOssFile(mBucket, object);
		stOssFile
				.ResumableDownloadToInBackground(
						storagePath, new GetFileCallback() {
							@Override
							public void onSuccess(String objectKey,
									String storagePath) {
								Log.d(TAG, "[onSuccess] - " + objectKey
										+ " storage path: " + storagePath);
								handler.sendEmptyMessage(888);
							}

							@Override
							public void onProgress(String objectKey,
									int byteCount, int totalSize) {
								Log.d(TAG, "[onProgress] - current download: "
										+ objectKey + " bytes:" + byteCount
										+ " in total:" + totalSize);
								handler.sendEmptyMessage(byteCount * 100
										/ totalSize);
							}

							@Override
							public void onFailure(String objectKey,
									OSSException ossException) {
								Log.e(TAG, "[onFailure] - download " + objectKey
										+ " failed!\n" + ossException.toString());

								ossException.printStackTrace();

								handler.sendEmptyMessage(-1);
							}
						});

	}

	/* 删除阿里图片 参数是图片的ali地址 */

	public void deleteMedia(String path) {
		// Deletes the given object plus one companion: for an image format the path from
		// getOssPicOriginalPath, for a video format the thumbnail from getOssVidThumbPath, and for
		// other formats only the path itself. A null path leaves the list empty, so removeList
		// does nothing.
		List<String> listPath = new ArrayList<String>();
		if (path != null) {
			listPath.add(path);

			Log.d(TAG, "format:" + Utils.getFileFormat(path));

			if (Utils.checkPicFormat(Utils.getFileFormat(path))) {
				listPath.add(Utils.getOssPicOriginalPath(path));

			} else if (Utils.checkVidFormat(Utils.getFileFormat(path))) {
				listPath.add(Utils.getOssVidThumbPath(path));
			}

		}
		removeList(listPath);
	}

	/**
	 * Collects every non-null image path of the DY with its original-picture path, and its video
	 * with its thumbnail, then deletes them all in one pass.
	 */
	public void deleteDy(DY dy) {
		List<String> listPath = new ArrayList<String>();

		if (dy.getDynamicImage() != null && dy.getDynamicImage().size() > 0) {
			for (Paths p : dy.getDynamicImage()) {
				if (p.getImagePath() != null) {
					listPath.add(p.getImagePath());
					listPath.add(Utils.getOssPicOriginalPath(p.getImagePath()));
				}
			}
		}
		if (dy.getVideo() != null) {
			listPath.add(dy.getVideo());
			listPath.add(Utils.getOssVidThumbPath(dy.getVideo()));
		}

		removeList(listPath);
	}

	/**
	 * One background delete is started per path and the method returns at once; results are only
	 * logged, never sent to mListener or the handler.
	 */
	private void removeList(List<String> listPath) {
		if (listPath.size() == 0) {
			return;
		}
		OSSService ossService = OSSServiceProvider.getService();
		OSSBucket mBucket2 = ossService.getOssBucket("candybean");
		for (String p : listPath) {
			ossService.getOssFile(mBucket2, p).deleteInBackground(
					new DeleteCallback() {

						@Override
						public void onSuccess(String objectKey) {
							Log.d(TAG, objectKey + "--delete onSuccess");
						}

						@Override
						public void onFailure(String objectKey,
								OSSException ossException) {
							Log.d(TAG, objectKey + "--delete onFailure");

						}
					});// 删除阿里云图片

		}
	}

	/**
	 * Uploads an in-memory byte array as a single non-resumable task; null data returns null
	 * before mListener is touched.
	 */
	public TaskHandler uploadDataAli(byte[] data, String object,
			UploadListener listener) {
		if (data == null) {
			return null;
		}
		OSSService ossService = null;

		mListener = listener;

		ossService = OSSServiceProvider.getService();

		OSSBucket mBucket = ossService.getOssBucket("candybean");
		OSSData myData = ossService.getOssData(mBucket, object);

		myData.setData(data, "raw/binary");

		SaveCallback mSaveCallback = new SaveCallback() {

			@Override
			public void onProgress(String objectKey, int byteCount,
					int totalSize) {
				Log.d(TAG,
						"[onProgress] - current upload " + objectKey + " bytes: "
								+ byteCount + " in total: " + totalSize);
				handler.sendEmptyMessage(byteCount * 100 / totalSize);
			}

			@Override
			public void onFailure(String objectKey, OSSException ossException) {
				Log.e(TAG, "[onFailure] - upload " + objectKey + " failed!\n"
						+ ossException.toString());
				handler.sendEmptyMessage(-1);

			}

			@Override
			public void onSuccess(String objectKey) {
				Log.d(TAG, "[onSuccess] - " + objectKey + " upload success!");
				handler.sendEmptyMessage(888);
			}
		};
		TaskHandler taskHandler = myData
				.uploadInBackground(mSaveCallback);

		return taskHandler;
	}

	/**
	 * The no-argument Handler constructor binds it to the Looper of the thread that builds this
	 * UploadNet, so listener calls run there, and that thread must have a Looper.
	 */
	@SuppressLint("HandlerLeak")
	Handler handler = new Handler() {

		public void handleMessage(android.os.Message msg) {

			// what carries the code posted by the OSS callbacks; values from 0 to 100 go to
			// default as progress.
			switch (msg.what) {
			case -1:
				// 失败

				if (mListener != null) {
					mListener.onFailure(msg.what);
				}
				break;
			case 888:
				// 成功
				if (mListener != null) {
					mListener.onSuccess(msg.what);
				}

				break;
			default:
				// 进度百分比
				if (mListener != null) {
					mListener.onProgress(msg.what);
				}
			}
			super.handleMessage(msg);

		};
	};
	/**
	 * Shared by every transfer on this instance; when it is null, messages are handled but
	 * dropped.
	 */
	UploadListener mListener;
	static String TAG = "UploadFile";

	/**
	 * onSuccess receives 888, onFailure receives -1, and onProgress receives the truncated
	 * percent.
	 */
	public interface UploadListener {
		public void onSuccess(int code);
		public void onFailure(int errorCode);
		public void onProgress(int percent);
	}
}
