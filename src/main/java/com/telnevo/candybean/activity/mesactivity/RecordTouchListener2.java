package com.telnevo.candybean.activity.mesactivity;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import com.telnevo.candybean.R;
import com.telnevo.candybean.util.AudioRecorder2Mp3Util;
import com.telnevo.candybean.util.ShowUtil;

class RecordTouchListener2 implements View.OnTouchListener {
   final ChooseActivity activity;

   RecordTouchListener2(ChooseActivity activity) {
      this.activity = activity;
   }

   public boolean onTouch(View view, MotionEvent event) {
      boolean result = true;
      switch(event.getAction()) {
      case MotionEvent.ACTION_DOWN:
         if(this.activity.audioRecorder == null) {
            this.activity.audioRecorder = new AudioRecorder2Mp3Util(this.activity, this.activity.handler);
         }

         try {
            view.setPressed(true);
            this.activity.wakeLock.acquire();
            this.activity.recordingIndicator.setVisibility(View.VISIBLE);
            this.activity.statusText.setText(R.string.move_up_to_cancel);
            this.activity.statusText.setBackgroundColor(Color.TRANSPARENT);
            this.activity.audioRecorder.startRecording();
            return true;
         } catch (Exception e) {
            e.printStackTrace();
            view.setPressed(false);
            if(this.activity.wakeLock.isHeld()) {
               this.activity.wakeLock.release();
            }

            if(this.activity.audioRecorder != null) {
               this.activity.audioRecorder.stopRecord();
            }

            this.activity.recordingIndicator.setVisibility(View.INVISIBLE);
            ShowUtil.showToast(this.activity.context, R.string.recoding_fail);
            return false;
         }
      case MotionEvent.ACTION_UP:
         view.setPressed(false);
         this.activity.recordingIndicator.setVisibility(View.INVISIBLE);
         if(this.activity.wakeLock.isHeld()) {
            this.activity.wakeLock.release();
         }

         // Releasing above the button discards the recording.
         if(event.getY() < 0.0F) {
            this.activity.audioRecorder.stopRecord();
         } else {
            try {
               int recordResult = this.activity.audioRecorder.stopRecordingAndConvertFile();
               if(recordResult == 1) {
                  this.activity.showSubmitConfirm(this.activity.audioRecorder.getFilePath(AudioRecorder2Mp3Util.MP3));
               } else if(recordResult == 0) {
                  Toast.makeText(this.activity.getApplicationContext(), "录制时间太短", Toast.LENGTH_SHORT).show();
               } else if(recordResult == -1) {
                  this.activity.audioRecorder = null;
                  Toast.makeText(this.activity.getApplicationContext(), "录制失败", Toast.LENGTH_SHORT).show();
               }
            } catch (Exception e) {
               e.printStackTrace();
               this.activity.audioRecorder = null;
               Toast.makeText(this.activity.context, "录制失败", Toast.LENGTH_SHORT).show();
            }
         }
         break;
      case MotionEvent.ACTION_MOVE:
         if(event.getY() < 0.0F) {
            this.activity.statusText.setText(R.string.release_to_cancel);
            this.activity.statusText.setBackgroundResource(R.drawable.recording_text_hint_bg);
         } else {
            this.activity.statusText.setText(R.string.move_up_to_cancel);
            this.activity.statusText.setBackgroundColor(Color.TRANSPARENT);
         }
         break;
      default:
         view.setPressed(false);
         if(this.activity.wakeLock.isHeld()) {
            this.activity.wakeLock.release();
         }

         this.activity.recordingIndicator.setVisibility(View.INVISIBLE);
         if(this.activity.audioRecorder != null) {
            this.activity.audioRecorder.stopRecord();
         }

         result = false;
      }

      return result;
   }
}
