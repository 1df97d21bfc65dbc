/*
 * Drives press-and-hold voice recording on a button. Pressing reuses or creates the recorder,
 * holds the wake lock, shows the recording overlay and starts recording. Dragging above the
 * button's top edge switches the hint to release-to-cancel. Lifting the finger either discards the
 * recording when above that edge, or converts it to MP3 and makes it the activity's mediaPath.
 * Other actions hide the overlay, release the wake lock and stop the recorder.
 */
package com.telnevo.candybean.activity.nearactivity.square;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import com.telnevo.candybean.R;
import com.telnevo.candybean.util.AudioRecorder2Mp3Util;
import com.telnevo.candybean.util.ShowUtil;

import java.io.File;

class VoiceTouchListener implements View.OnTouchListener {
	final PersonalTailorParticipantActivity activity;

	VoiceTouchListener(PersonalTailorParticipantActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// The recorder is kept across presses and rebuilt only after a failure has set it to
			// null.
			if (activity.audioRecorder == null) {
				activity.audioRecorder = new AudioRecorder2Mp3Util(
						activity,
						activity.handler);
			}
			try {
				v.setPressed(true);
				// The wake lock taken here is released on every exit path, and each release first
				// checks isHeld so it never runs on a lock that is not held.
				activity.wakeLock.acquire();
				activity.recordingView
						.setVisibility(View.VISIBLE);
				activity.recordHintText
						.setText(R.string.record_hint_up);
				activity.recordHintText.setBackgroundColor(Color.TRANSPARENT);// 透明色
				activity.audioRecorder
						.startRecording();
				return true;
			} catch (Exception e) {
				e.printStackTrace();
				v.setPressed(false);
				if (activity.wakeLock.isHeld()) {
					activity.wakeLock.release();
				}
				if (activity.audioRecorder != null)
					activity.audioRecorder.stopRecord();
				activity.recordingView
						.setVisibility(View.INVISIBLE);
				ShowUtil.showToast(activity.context,
						R.string.toast_no_record);
				return false;
			}
		case MotionEvent.ACTION_MOVE:
			// Y is relative to the view, so a negative value means the finger is above its top
			// edge; for example, y = -20 shows the release hint.
			if (event.getY() < 0) {
				activity.recordHintText.setText(R.string.record_hint_release);
				activity.recordHintText
						.setBackgroundResource(R.drawable.color_recording_hint_background);
			} else {
				activity.recordHintText.setText(R.string.record_hint_up);
				activity.recordHintText.setBackgroundColor(Color.TRANSPARENT);
			}

			return true;
		case MotionEvent.ACTION_UP:
			v.setPressed(false);
			activity.recordingView
					.setVisibility(View.INVISIBLE);
			if (activity.wakeLock.isHeld()) {
				activity.wakeLock.release();
			}
			// 取消录音
			if (event.getY() < 0) {
				// The recording is stopped without conversion, so mediaPath keeps whatever value
				// it had before.
				activity.audioRecorder.stopRecord();
				return true;
			}

			try {
				int recorderStatus = activity.audioRecorder
						.stopRecordingAndConvertFile();
				// Status 1 means a converted file and 0 a recording that was too short. -1 is a
				// failure that drops the recorder so the next press builds a new one, and any
				// other value does nothing.
				if (recorderStatus == 1) {
					String voiceFilePath = activity.audioRecorder
							.getFilePath(AudioRecorder2Mp3Util.MP3);
					if (voiceFilePath == null || // 未找到录音文件
							!new File(voiceFilePath).exists()) {
						ShowUtil.showToast(activity.context,"文件不存在");
						return true;
					}
					// A non-null mediaPath makes the next submit take the upload branch instead of
					// submitting with null.
					activity.mediaPath = voiceFilePath;
					activity.previewImage
							.setImageResource(R.drawable.bg_preview_audio);
					activity.playIcon
							.setVisibility(View.GONE);
					// The preview now shows the audio placeholder with the play icon hidden, and
					// the listeners are updated to match.
					activity.updatePreviewListener();
				} else if (recorderStatus == 0) {
					Toast.makeText(activity.getApplicationContext(),
							"录制时间太短", Toast.LENGTH_SHORT).show();
				} else if (recorderStatus == -1) {
					activity.audioRecorder = null;
					Toast.makeText(activity.getApplicationContext(), "录制失败",
							Toast.LENGTH_SHORT).show();
				}

			} catch (Exception e) {
				e.printStackTrace();
				// Dropping the recorder after an exception forces a fresh one on the next press
				// instead of reusing one in an unknown state.
				activity.audioRecorder = null;
				Toast.makeText(activity.context, "录制失败",
						Toast.LENGTH_SHORT).show();
			}

			return true;
		default:
			// Reached for ACTION_CANCEL and any other action. It cleans up like a cancelled
			// release but returns false.
			activity.recordingView
					.setVisibility(View.INVISIBLE);
			if (activity.wakeLock.isHeld()) {
				activity.wakeLock.release();
			}
			if (activity.audioRecorder != null) {
				activity.audioRecorder.stopRecord();
			}
			return false;
		}
	}
}
