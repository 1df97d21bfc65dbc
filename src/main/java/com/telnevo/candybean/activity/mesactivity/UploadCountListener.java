package com.telnevo.candybean.activity.mesactivity;

import com.telnevo.candybean.util.ShowUtil;
import com.telnevo.candybean.util.UploadNet.UploadListener;

class UploadCountListener implements UploadListener {
   final ChooseActivity activity;

   UploadCountListener(ChooseActivity activity) {
      this.activity = activity;
   }

   public void onFailure(int errorCode) {
      ShowUtil.showToast(this.activity.context, "上传失败");
      this.activity.hideDialog();
      this.activity.uploadStep--;
      this.activity.finish();
   }

   public void onProgress(int progress) {
   }

   public void onSuccess(int fileNo) {
      this.activity.uploadStep++;
      this.activity.hideDialog();
      this.activity.uploadWhenComplete();
   }
}
