package com.telnevo.candybean.activity.mesactivity;

import com.telnevo.candybean.util.ShowUtil;
import com.telnevo.candybean.util.UploadNet.UploadListener;

class UploadProgressListener implements UploadListener {
   final UploadProofActivity activity;

   UploadProgressListener(UploadProofActivity activity) {
      this.activity = activity;
   }

   public void onFailure(int errorCode) {
      ShowUtil.showToast(this.activity.context, "图片上传失败");
      this.activity.submitButton.setEnabled(true);
   }

   public void onProgress(int progress) {
   }

   public void onSuccess(int fileNo) {
      this.activity.uploadedCount += 1;
      // Submit the proof once every photo has been uploaded.
      if(this.activity.uploadedCount == this.activity.photoPaths.size()) {
         this.activity.submitProof();
      }

   }
}
