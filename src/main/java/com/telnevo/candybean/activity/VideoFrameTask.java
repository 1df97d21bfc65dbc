/*
 * Extracts up to ten evenly spaced frames from the activity's videoPath in the background. Each
 * frame is compressed and stored in the activity's videos list. On the UI thread it then dismisses
 * the progress dialog and either hands the list to the thumbnail adapter or, if the file could not
 * be opened, closes the activity. The execute parameters are not read.
 */
package com.telnevo.candybean.activity;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.AsyncTask;

import com.telnevo.candybean.util.ShowUtil;
import com.telnevo.candybean.util.Utils;

import java.util.ArrayList;

class VideoFrameTask extends AsyncTask<String, Integer, Integer> {
	final ShowVideoPicActivity activity;

	VideoFrameTask(ShowVideoPicActivity activity) {
		this.activity = activity;
	}

	protected void updateProgress(Integer... values) {
		super.onProgressUpdate(values);
	}

	@Override
	protected void onCancelled() {
		super.onCancelled();
	}

	//最多加载10帧，均匀分布在整个视频上
	@Override
	protected Integer doInBackground(String... params) {

		Bitmap bitmap;

		MediaMetadataRetriever mmr = new MediaMetadataRetriever();
		try {
			// An unreadable source returns 0, which showResult turns into an invalid-file toast
			// and a finish.
			mmr.setDataSource(activity.videoPath);
		} catch (Exception e) {
			return 0;
		}

		//视频总长度（秒）
		int durationSeconds = Integer.valueOf(mmr
				.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION))
				/ 1000;
		// Duration is in whole seconds and capped at 10 frames: 25.7 s gives 25 and then 10
		// frames, 4 s gives 4 frames, and under 1 s gives 0 frames but still a result of 1.
		int frameCount = (durationSeconds > 10) ? 10 : durationSeconds;

		activity.videos = new ArrayList<VideoFrameItem>();

		for (int i = 0; i < frameCount; i++) {

			// The time is in microseconds: for 25 s and 10 frames, frame 3 is at 25*3*1000000/10,
			// which is 7.5 s. The long literal keeps the product from overflowing int, and
			// OPTION_CLOSEST_SYNC takes the nearest sync frame.
			bitmap = mmr.getFrameAtTime(durationSeconds * i * 1000L * 1000 / frameCount,
					MediaMetadataRetriever.OPTION_CLOSEST_SYNC);

			try {
				bitmap = Utils
						.compressImage2(bitmap, 40000,
								10);
			} catch (Exception e) {
				// A frame that fails compression is skipped, so the list can hold fewer than
				// frameCount items.
				continue;
			}


			VideoFrameItem item = new VideoFrameItem(activity,bitmap, false);
			activity.videos.add(item);
		}
		return 1;
	}

	protected void showResult(Integer res) {
		if (activity.progressDialog != null) {
			activity.progressDialog.dismiss();
		}
		if (res == 0) {
			ShowUtil.showToast(activity.getApplicationContext(), "无效的文件");
			activity.finish();
		} else {
			activity.thumbAdapter.setItems(activity.videos);
		}
	}

	@Override
	protected void onPostExecute(Integer result) {
		this.showResult(result);
	}

	@Override
	protected void onProgressUpdate(Integer... values) {
		this.updateProgress(values);
	}
}
