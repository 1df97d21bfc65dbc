/*
 * Runs uploads of DY items in the background: each start intent either cancels a task or registers
 * it and starts uploading on a new thread. uploadItem sends one file step to the OSS bucket, and
 * that step's callback calls uploadItem again with the next position until every step is done.
 * submitDynamic then posts the item's fields over HTTP. The static task list and handler map are
 * shared by all callers, and state changes are followed by the upload receiver broadcast.
 */
package com.telnevo.candybean.activity.upload;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.sdk.android.oss.OSSService;
import com.alibaba.sdk.android.oss.OSSServiceProvider;
import com.alibaba.sdk.android.oss.storage.OSSBucket;
import com.alibaba.sdk.android.oss.storage.OSSData;
import com.alibaba.sdk.android.oss.storage.OSSFile;
import com.alibaba.sdk.android.oss.storage.TaskHandler;
import com.google.gson.Gson;
import com.telnevo.candybean.InernationalApp;
import com.telnevo.candybean.activity.upload.UploadTask.TaskStatus;
import com.telnevo.candybean.item.AddBackEntity;
import com.telnevo.candybean.item.BackItem;
import com.telnevo.candybean.item.DY;
import com.telnevo.candybean.item.Paths;
import com.telnevo.candybean.util.HttpNetRequest;
import com.telnevo.candybean.util.TimeUtils;
import com.telnevo.candybean.util.Utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Uploading file in background task service
 * 
 * 
 */
public class UploadTaskService extends Service {

	static String logTag = "UploadTaskService";

	private static UploadTaskService instance = new UploadTaskService();
	private static List<UploadTask> tasks = new ArrayList<UploadTask>();
	/**
	 * Maps task id to the handler of the step now uploading; each new step replaces the entry, so
	 * a cancel reaches only the current step.
	 */
	private static HashMap<Long, TaskHandler> taskHandlers = new HashMap<Long, TaskHandler>();
	public static String uploadReceiverAction = "com.telnevo.candybean.UPLOAD_RECEIVER";

	private OSSService ossService;
	private OSSBucket ossBucket;

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		Log.w(logTag, "flag:" + flags);
		if (intent != null) {
			DY item = (DY) intent.getSerializableExtra("task");
			if (item != null) {
				if (ossService == null) {
					ossService = OSSServiceProvider.getService();
					ossBucket = ossService.getOssBucket("candybean");
				}
				if ("canceled".equals(intent.getAction())) {
					removeTask(item);
					try {
						// A task that never began a step has no handler, so the lookup gives null
						// and the exception is dropped; removal and broadcast still happen.
						taskHandlers.get(item.getTaskId()).cancel();
					} catch (Exception e) {
					}
					sendBroadcast(new Intent(UploadTaskService.uploadReceiverAction).putExtra("position",
							intent.getIntExtra("position", -1)).putExtra("action", "canceled"));
					Log.w(logTag, "remove task");
				} else {
					// A task already in the list replaces the intent's item, so later status and
					// progress land on the object the list holds.
					item = (DY) findOrAddTask(item);
					sendBroadcast(new Intent(UploadTaskService.uploadReceiverAction).putExtra("action", "add").putExtra(
							"addtask", item));
					// An uploading task is left running; any other status, null for a new task
					// included, starts from the saved image index.
					if (TaskStatus.uploading != item.getTaskStatus()) {
						new Thread(new UploadRunnable(this, item)).start();
					}
				}
			}
		}
		return super.onStartCommand(intent, flags, startId);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	/**
	 * upload a item to oss server
	 * 
	 * @param item the dynamic whose files are uploaded
	 * @param curPos position of the file step to upload
	 */
	final void uploadItem(DY item, int curPos) {

		List<Paths> pathList = item.getDynamicImage();
		long taskId = item.getTaskId();

		if ((pathList == null || pathList.size() == 0) && item.getVideo() == null) {
			submitDynamic(item);
		} else {
			int picCount = 0;
			int audCount = 0;
			int vidCount = 0;
			if (item.getVideo() != null) {
				String videoFormat = Utils.getFileFormat(item.getVideo());
				if (Utils.checkAudFormat(videoFormat)) {
					audCount++;
				} else {
					// video file and its thumbnail
					vidCount += 2;
				}
			}
			// Each image takes two steps, an audio file one and a video two; 3 images plus a video
			// give 3 * 2 + 2 = 8 steps, positions 0 to 7.
			int totalCount = (pathList != null && pathList.size() > 0 ? (pathList.size() * 2) : 0) + audCount + vidCount;
			Log.d("asyncUpload", taskId + "");

			String filePath = null;
			String format = null;
			String osspath = null;

			// the index of fileList
			int fIndex = curPos / 2;

			// (pic)text + one pic/more pic
			if (pathList != null && pathList.size() > 0 && fIndex < pathList.size()) {
				// Even positions upload the local file under its original OSS path and odd ones
				// under the plain image path; position 3 is image 1's second step.
				filePath = pathList.get(fIndex).getLocalPath();
				osspath = curPos % 2 == 0 ? Utils.getOssPicOriginalPath(pathList.get(fIndex).getImagePath()) : pathList
						.get(fIndex).getImagePath();

			} else {
				// - text + (audio/video)
				// - text + pic + (audio/video)
				if (item.getVideo() != null) {
					// Positions past the images reuse parity: with 2 images and a video, 4 uploads
					// the video and 5 its thumbnail, while an audio file gets only position 4 and
					// so takes the video path and key.
					if (curPos % 2 == 1) {
						filePath = item.getVideoLocalThumbPath();
						osspath = Utils.getOssVidThumbPath(item.getVideo());
					} else {
						filePath = item.getVideoLocalPath();
						osspath = item.getVideo();
					}
				}
			}
			try {
				// A path with no dot gives -1 + 1 = 0, so the whole path becomes the format.
				format = filePath.substring(filePath.lastIndexOf('.') + 1);
			} catch (IndexOutOfBoundsException e) {
			}
			try {
				Log.d(logTag, "[upload file params]: filepath:" + filePath + "\n osspath:" + osspath);
				// The extension picks the route: image formats are decoded to bytes and sent from
				// memory, anything else is sent from its file path.
				if (Utils.checkPicFormat(format)) {
					byte[] data = curPos % 2 == 0 ? Utils.decodeBitmap(filePath, 921600, 100) : Utils.decodeBitmap(
							filePath, 40000, 20);
					OSSData ossData = ossService.getOssData(ossBucket, osspath);
					ossData.setData(data, "raw/binary");
					item.setCurrentkey(ossData.getObjectKey());
					// Status, key and index are set before the upload starts, so a start command
					// arriving mid-step sees uploading and starts no second chain.
					item.setTaskStatus(TaskStatus.uploading);
					item.setCurrentprogress(fIndex);
					TaskHandler taskHandler = ossData.uploadInBackground(new PicUploadCallback(this, curPos,
							totalCount, item));
					taskHandlers.put(item.getTaskId(), taskHandler);
				} else {
					// audio or video file, uploaded resumably
					OSSFile ossFile = ossService.getOssFile(ossBucket, osspath);
					ossFile.setUploadFilePath(filePath, "raw/binary");
					item.setCurrentkey(ossFile.getObjectKey());
					item.setTaskStatus(TaskStatus.uploading);
					item.setCurrentprogress(fIndex);
					TaskHandler taskHandler = ossFile
							.ResumableUploadInBackground(new FileUploadCallback(this, curPos, totalCount, item));
					taskHandlers.put(item.getTaskId(), taskHandler);

				}
			} catch (Exception e) {
				// Any exception while preparing or starting the step ends the chain with the task
				// marked failed and broadcast.
				e.printStackTrace();
				item.setTaskStatus(TaskStatus.failed);
				sendBroadcast(new Intent(UploadTaskService.uploadReceiverAction));
			}
		}
	}

	/**
	 * Remove a upload task
	 * 
	 * @param task
	 */
	private synchronized boolean removeTask(UploadTask task) {
		synchronized (tasks) {
			for (Iterator<UploadTask> i = tasks.iterator(); i.hasNext();) {
				if (i.next().getTaskId() == task.getTaskId()) {
					i.remove();
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * Add a task to task list, if task is exists, directly return the task
	 * 
	 * @param task
	 * @return
	 */
	private synchronized UploadTask findOrAddTask(UploadTask task) {
		// Returns the listed task with the same id, else appends the given one and returns it, so
		// a repeated start never adds a second entry.
		synchronized (tasks) {
			for (UploadTask existing : tasks) {
				if (existing.getTaskId() == task.getTaskId()) {
					return existing;
				}
			}
			tasks.add(task);
		}
		return task;
	}

	synchronized void submitDynamic(DY item) {
		postDynamic(item);
	}

	/**
	 * Class instance
	 * 
	 * @return
	 */
	public static UploadTaskService getInstance() {
		return instance;
	}

	/**
	 * current user's tasks
	 * 
	 * @return
	 */
	public static List<UploadTask> getUserTasks() {

		// This sorts the shared list itself, newest first, while holding the list lock.
		List<UploadTask> result = new ArrayList<UploadTask>();
		synchronized (tasks) {
			Collections.sort(tasks, new TimestampComparator());
			for (UploadTask upload : tasks) {
				// Each task is cast to DY and kept only when its user id equals the app's current
				// one; the result is a new list, so adding or removing there leaves the shared
				// list as is.
				if (((DY) upload).getUser().getUserID() == Long.valueOf(InernationalApp.getInstance().getUserId())
						.longValue()) {
					result.add(upload);
				}
			}
		}
		return result;
	}

	private void postDynamic(final DY dynamic) {
		Log.d(logTag, "http post");
		Map<String, Object> params = new HashMap<String, Object>();

		params.put("userId", dynamic.getUser().getUserID());
		params.put("dynamic.dynamicContent", dynamic.getDynamicContent());
		String picPaths = "";
		// Each image path is followed by a comma, so the string keeps a trailing comma. An empty
		// list or no list gives an empty string.
		if (dynamic.getDynamicImage() != null) {
			for (Paths p : dynamic.getDynamicImage()) {
				picPaths += p.getImagePath() + ",";
			}
		}
		params.put("imagePath", picPaths);
		params.put("videoPath", dynamic.getVideo());
		if (!TextUtils.isEmpty(dynamic.getCity())) {
			params.put("dynamic.city", dynamic.getCity());
		}

		HttpNetRequest httpRequest = new HttpNetRequest();
		// Runs on whichever thread reached submitDynamic: the UploadRunnable thread for items with
		// no files, otherwise the thread of the last step's callback.
		String response = httpRequest.connectVerify("http://203.0.113.10/friends//android/dynamic!release.do", params);
		Log.d(logTag, "http request :" + response);
		AddBackEntity entity = null;
		try {
			// Bad JSON is swallowed, leaving entity null, so the task is marked failed.
			entity = new Gson().fromJson(response, AddBackEntity.class);
		} catch (Exception e) {
		}
		if (entity != null) {
			BackItem back = entity.getData();
			// Success needs a data block with a result above zero; missing data, or a zero or
			// negative result, falls through to failed.
			if (back != null && back.getResult() > 0) {
				dynamic.setTaskStatus(TaskStatus.success);
				dynamic.setCreateDate(TimeUtils.getCurrentTime());
				sendBroadcast(new Intent(UploadTaskService.uploadReceiverAction));
				synchronized (tasks) {
					// A successful task leaves the shared list and its handler entry is dropped;
					// failed tasks stay listed, and a later start command reruns them from their
					// saved index.
					tasks.remove(dynamic);
				}
				taskHandlers.remove(dynamic.getTaskId());
				Log.d(logTag, "http request :success");
				return;
			}
		}
		dynamic.setTaskStatus(TaskStatus.failed);
		sendBroadcast(new Intent(UploadTaskService.uploadReceiverAction));
	}
}
