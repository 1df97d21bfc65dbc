/*
 * Drives press-and-hold voice recording for a PubDynamicActivity. A press is refused when a video,
 * audio or picture is already attached. Otherwise it creates the recorder on first use, takes the
 * wake lock, shows the recording overlay and starts recording. Sliding above the view's top edge
 * switches the hint text and background. Releasing below that edge stops and converts the take
 * and, on success, attaches the mp3 through addMedia; releasing above it discards the take. Any
 * other action hides the overlay, frees the wake lock and stops the recorder.
 */
package com.telnevo.candybean.activity.searchactivity;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import com.telnevo.candybean.R;
import com.telnevo.candybean.util.AudioRecorder2Mp3Util;
import com.telnevo.candybean.util.ShowUtil;

import java.io.File;

class VoiceRecordTouchListener implements View.OnTouchListener {
	final PubDynamicActivity activity;

	VoiceRecordTouchListener(PubDynamicActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		boolean result = true;
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// The same attachment check runs on up as well, so a refused press does not go on to
			// stop or convert a recorder that was never started.
			if (activity.countVideosAndAudio() > 0
					|| activity.countPictures() > 0) {
				ShowUtil.showToast(activity, "您最多只能上传一个视频/音频/3张照片");
				break;
			}

			// The recorder is kept across gestures and is rebuilt only after a failed conversion
			// has set it to null.
			if (activity.audioRecorder == null) {
				activity.audioRecorder = new AudioRecorder2Mp3Util(activity,
						activity.handler);
			}
			try {
				v.setPressed(true);
				activity.wakeLock.acquire();
				activity.recordingView.setVisibility(View.VISIBLE);
				activity.recordingHint.setText(R.string.cancel_voice);
				activity.recordingHint.setBackgroundColor(Color.TRANSPARENT);
				activity.audioRecorder.startRecording();
			} catch (Exception e) {
				e.printStackTrace();
				v.setPressed(false);
				if (activity.wakeLock.isHeld()) {
					activity.wakeLock.release();
				}
				if (activity.audioRecorder != null) {
					// 停止录音
					activity.audioRecorder.stopRecord();
				}
				activity.recordingView.setVisibility(View.INVISIBLE);
				ShowUtil.showToast(activity.context, R.string.recoding_fail);
				result = false;
			}
			break;
		case MotionEvent.ACTION_MOVE:
			// Y is relative to the view, so a negative value means the finger has slid above the
			// button.
			if (event.getY() < 0) {
				activity.recordingHint.setText(R.string.hold_to_cancel);
				activity.recordingHint
						.setBackgroundResource(R.drawable.ic_ctrl_str_bg);
			} else {
				activity.recordingHint.setText(R.string.cancel_voice);
				activity.recordingHint.setBackgroundColor(Color.TRANSPARENT);
			}
			break;
		case MotionEvent.ACTION_UP:

			if (activity.countVideosAndAudio() > 0
					|| activity.countPictures() > 0) {
				break;
			}

			v.setPressed(false);
			activity.recordingView.setVisibility(View.INVISIBLE);
			if (activity.wakeLock.isHeld()) {
				activity.wakeLock.release();
			}
			// Releasing above the button stops the recorder without converting, so nothing is
			// attached.
			if (event.getY() < 0) {// 放弃录音
				activity.audioRecorder.stopRecord();
				break;
			}
			try {
				int length = activity.audioRecorder
						.stopRecordingAndConvertFile();
				// The result picks the outcome. 1 means a converted file to attach. 0 means the
				// take was too short. -1 means failure, after which the recorder is dropped so
				// that the next press builds a new one.
				if (length == 1) {
					// 未放弃录音
					String mp3Path = activity.audioRecorder
							.getFilePath(AudioRecorder2Mp3Util.MP3);
					// The mp3 is attached only if the converter reports a path and that file
					// exists on disk.
					if (mp3Path == null || !new File(mp3Path).exists()) {
						ShowUtil.showToast(activity, "文件不存在");
						break;
					}
					activity.addMedia(mp3Path, "");
				} else if (length == 0) {
					Toast.makeText(activity.getApplicationContext(), "录制时间太短",
							Toast.LENGTH_SHORT).show();
				} else if (length == -1) {
					activity.audioRecorder = null;
					Toast.makeText(activity.getApplicationContext(), "录制失败",
							Toast.LENGTH_SHORT).show();
				}
			} catch (Exception e) {
				e.printStackTrace();
				activity.audioRecorder = null;
				Toast.makeText(activity.context, "录制失败", Toast.LENGTH_SHORT)
						.show();
			}

			break;
		// Cancel and other actions stop the recording and release the wake lock if held.
		default:
			activity.recordingView.setVisibility(View.INVISIBLE);
			if (activity.wakeLock.isHeld()) {
				activity.wakeLock.release();
			}
			if (activity.audioRecorder != null) {
				// 停止录音
				activity.audioRecorder.stopRecord();
			}
			// Returning false stops further events of this gesture from reaching the listener.
			result = false;
			break;
		}
		return result;
	}
}
