package com.telnevo.candybean.activity.mesactivity;

import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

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
      case 0:
         if(this.activity.audioRecorder == null) {
            this.activity.audioRecorder = new AudioRecorder2Mp3Util(this.activity, this.activity.handler);
         }

         try {
            view.setPressed(true);
            this.activity.wakeLock.acquire();
            this.activity.recordingIndicator.setVisibility(0);
            this.activity.statusText.setText(2131099876);
            this.activity.statusText.setBackgroundColor(0);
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

            this.activity.recordingIndicator.setVisibility(4);
            ShowUtil.showToast(this.activity.context, 2131099914);
            return false;
         }
      case 1:
         view.setPressed(false);
         this.activity.recordingIndicator.setVisibility(4);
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
                  this.activity.showSubmitConfirm(this.activity.audioRecorder.getFilePath(2));
               } else if(recordResult == 0) {
                  Toast.makeText(this.activity.getApplicationContext(), "录制时间太短", 0).show();
               } else if(recordResult == -1) {
                  this.activity.audioRecorder = null;
                  Toast.makeText(this.activity.getApplicationContext(), "录制失败", 0).show();
               }
            } catch (Exception e) {
               e.printStackTrace();
               this.activity.audioRecorder = null;
               Toast.makeText(this.activity.context, "录制失败", 0).show();
            }
         }
         break;
      case 2:
         if(event.getY() < 0.0F) {
            this.activity.statusText.setText(2131099877);
            this.activity.statusText.setBackgroundResource(2130838025);
         } else {
            this.activity.statusText.setText(2131099876);
            this.activity.statusText.setBackgroundColor(0);
         }
         break;
      default:
         view.setPressed(false);
         if(this.activity.wakeLock.isHeld()) {
            this.activity.wakeLock.release();
         }

         this.activity.recordingIndicator.setVisibility(4);
         if(this.activity.audioRecorder != null) {
            this.activity.audioRecorder.stopRecord();
         }

         result = false;
      }

      return result;
   }
}
