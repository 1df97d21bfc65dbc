/*
 * Handles press-to-talk recording for GetVVActivity. Pressing creates the MP3 recorder on first
 * use, holds the wake lock, shows the indicator and starts recording. Dragging above the button
 * switches the hint between the continue and cancel texts. Releasing above the button discards the
 * clip; releasing on it stops, converts and hands the MP3 path to the confirm dialog. The recorder
 * lives on the activity and is set to null after several failures, so the next press builds a
 * fresh one.
 */
package com.telnevo.candybean.activity.setactivity;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import com.telnevo.candybean.R;
import com.telnevo.candybean.util.AudioRecorder2Mp3Util;
import com.telnevo.candybean.util.ShowUtil;

class VoiceRecordTouchListener implements View.OnTouchListener {
    final GetVVActivity activity;

    VoiceRecordTouchListener(GetVVActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            // Reached for actions other than down, up and move, such as a cancel. Everything is
            // torn down as for a discard, and false is returned so the gesture is not consumed.
            default:
                this.activity.recordIndicator.setVisibility(View.INVISIBLE);
                v.setPressed(false);
                // isHeld guards release, because releasing a wake lock that is not held throws.
                if (this.activity.wakeLock.isHeld()) {
                    this.activity.wakeLock.release();
                }
                if (this.activity.audioRecorder != null) {
                    this.activity.audioRecorder.stopRecord();
                }
                return false;
            case MotionEvent.ACTION_DOWN:
                if (this.activity.audioRecorder == null) {
                    this.activity.audioRecorder = new AudioRecorder2Mp3Util(this.activity, this.activity.handler);
                }
                try {
                    v.setPressed(true);
                    this.activity.wakeLock.acquire();
                    this.activity.recordIndicator.setVisibility(View.VISIBLE);
                    this.activity.recordHint.setText( R.string.record_slide_description);
                    this.activity.recordHint.setBackgroundColor(Color.TRANSPARENT);
                    // If the start fails, the recorder is dropped so the next press creates a new
                    // one. The indicator stays visible until the finger lifts.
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
                    this.activity.recordIndicator.setVisibility(View.INVISIBLE);
                    ShowUtil.showToast(this.activity.context,  R.string.recording_failure);
                    return false;
                }
                break;
            case MotionEvent.ACTION_UP:
                v.setPressed(false);
                this.activity.recordIndicator.setVisibility(View.INVISIBLE);
                if (this.activity.wakeLock.isHeld()) {
                    this.activity.wakeLock.release();
                }
                // Released above the button: the recording is discarded
                if (event.getY() < 0.0F) {
                    if (this.activity.audioRecorder != null) {
                        this.activity.audioRecorder.stopRecord();
                    }
                } else {
                    try {
                        // Return codes: 1 means success and opens the confirm dialog, 0 means too
                        // short, -1 means not started and drops the recorder, and -1011 means no
                        // record permission. Any other code shows nothing.
                        int i = this.activity.audioRecorder.stopRecordingAndConvertFile();
                        if (i == 1) {
                            this.activity.showConfirmDialog(this.activity.audioRecorder.getFilePath(AudioRecorder2Mp3Util.MP3));
                        } else {
                            if (i == 0) {
                                Toast.makeText(this.activity.getApplicationContext(), "录制时间太短", Toast.LENGTH_SHORT).show();
                            } else if (i == -1) {
                                Toast.makeText(this.activity.getApplicationContext(), "录制没有开始", Toast.LENGTH_SHORT).show();

                                this.activity.audioRecorder = null;
                            } else if (i == -1011) {
                                Toast.makeText(this.activity.getApplicationContext(), "无录音权限", Toast.LENGTH_SHORT).show();
                            }
                        }
                    } catch (Exception e) {
                        // Any exception here shows a failure toast and drops the recorder, so the
                        // next press starts with a new one.
                        e.printStackTrace();
                        Toast.makeText(this.activity.context, "录制失败", Toast.LENGTH_SHORT).show();
                        this.activity.audioRecorder = null;
                    }
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // Moving above the button switches the hint to "release to cancel"
                if (event.getY() < 0.0F) {
                    this.activity.recordHint.setText( R.string.record_hold_description);
                    this.activity.recordHint.setBackgroundResource( R.drawable.bg_list_selected);
                } else {
                    this.activity.recordHint.setText( R.string.record_slide_description);
                    this.activity.recordHint.setBackgroundColor(Color.TRANSPARENT);
                }
        }
        // Returning true consumes down, up and move, which keeps the later events of the same
        // gesture coming to this listener.
        return true;
    }
}
