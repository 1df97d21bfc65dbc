/*
 * Implements hold-to-record on a button of MediaPrepareActivity, reading and changing the
 * activity's recorder, wake lock, indicator and duration text. Pressing creates the recorder if
 * needed, takes the wake lock and starts recording. Dragging above the button's top edge switches
 * the hint to cancel mode. Releasing there discards the recording, while releasing on or below the
 * edge converts it to MP3 and shows a playable thumbnail. Any other action tears everything down.
 */
package com.telnevo.candybean.activity.mesactivity;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import com.telnevo.candybean.R;
import com.telnevo.candybean.activity.voice.VoicePlayer;
import com.telnevo.candybean.util.AudioRecorder2Mp3Util;
import com.telnevo.candybean.util.ShowUtil;

class RecordTouchListener implements View.OnTouchListener {
	final MediaPrepareActivity activity;

	RecordTouchListener(final MediaPrepareActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// The recorder is reused across presses and is rebuilt only after a failed start or a
			// failed conversion has set it to null.
			if (this.activity.audioRecorder == null) {
				this.activity.audioRecorder = new AudioRecorder2Mp3Util(this.activity, this.activity.volumeHandler);
			}
			try {
				v.setPressed(true);
				this.activity.wakeLock.acquire();
				this.activity.recordingIndicator.setVisibility(View.VISIBLE);
				this.activity.durationText.setText(R.string.move_up_to_cancel);
				this.activity.durationText.setBackgroundColor(Color.TRANSPARENT);
				// If startRecording returns false, the recorder is dropped so the next press
				// creates a new one, yet true is still returned and the wake lock stays held until
				// the gesture ends.
				if (!this.activity.audioRecorder.startRecording()) {
					this.activity.audioRecorder = null;
				}
			} catch (Exception e) {
				e.printStackTrace();
				v.setPressed(false);
				if (this.activity.wakeLock.isHeld()) {
					this.activity.wakeLock.release();
				}
				if (this.activity.audioRecorder != null) {
					this.activity.audioRecorder.stopRecord();
				}
				this.activity.recordingIndicator.setVisibility(View.INVISIBLE);
				ShowUtil.showToast(this.activity.context, R.string.recoding_fail);
				return false;
			}
			// Returning true from the down event keeps the move and up events of this gesture
			// coming to this listener.
			return true;
		case MotionEvent.ACTION_MOVE:
			// finger moved above the button: releasing now cancels the recording
			if (event.getY() < 0) {
				this.activity.durationText.setText(R.string.release_to_cancel);
				this.activity.durationText.setBackgroundResource(R.drawable.recording_text_hint_bg);
			} else {
				this.activity.durationText.setText(R.string.move_up_to_cancel);
				this.activity.durationText.setBackgroundColor(Color.TRANSPARENT);
			}
			return true;
		case MotionEvent.ACTION_UP:
			v.setPressed(false);
			this.activity.recordingIndicator.setVisibility(View.INVISIBLE);
			if (this.activity.wakeLock.isHeld()) {
				this.activity.wakeLock.release();
			}
			// getY is relative to the view, so a negative value means the finger left through the
			// top edge: e.g. y=-20 discards the recording, y=5 keeps it.
			if (event.getY() < 0) {
				if (this.activity.audioRecorder != null) {
					this.activity.audioRecorder.stopRecord();
				}
			} else {
				try {
					// Result codes: 1 gives a usable file, 0 means too short, -1 means recording
					// never began and resets the recorder, and -1011 means no permission; any
					// other value is ignored without a message.
					int result = this.activity.audioRecorder.stopRecordingAndConvertFile();
					if (result == 1) {
						// The MP3 path is stored in mediaPath, and the thumbnail is wired to play
						// that file through VoicePlayer.
						this.activity.mediaPath = this.activity.audioRecorder.getFilePath(AudioRecorder2Mp3Util.MP3);
						this.activity.audioThumbView.setVisibility(View.VISIBLE);
						this.activity.audioThumbView.setOnClickListener(new VoicePlayer(this.activity.context, this.activity.audioThumbView, this.activity.mediaPath));
					} else if (result == 0) {
						Toast.makeText(this.activity.getApplicationContext(), "录制时间太短", Toast.LENGTH_SHORT).show();
					} else if (result == -1) {
						Toast.makeText(this.activity.getApplicationContext(), "录制没有开始", Toast.LENGTH_SHORT).show();
						this.activity.audioRecorder = null;
					} else if (result == -1011) {
						Toast.makeText(this.activity.getApplicationContext(), "无录音权限", Toast.LENGTH_SHORT).show();
					}
				} catch (Exception e) {
					// Any exception during conversion shows a failure toast and drops the
					// recorder, so the next press starts afresh.
					e.printStackTrace();
					Toast.makeText(this.activity.context, "录制失败", Toast.LENGTH_SHORT).show();
					this.activity.audioRecorder = null;
				}
			}
			return true;
		default:
			// Catches cancel and any other action: the same cleanup as discarding a recording,
			// with false returned.
			this.activity.recordingIndicator.setVisibility(View.INVISIBLE);
			if (this.activity.wakeLock.isHeld()) {
				this.activity.wakeLock.release();
			}
			if (this.activity.audioRecorder != null) {
				this.activity.audioRecorder.stopRecord();
			}
			return false;
		}
	}
}
