package com.telnevo.candybean.activity.mesactivity;

import com.telnevo.candybean.util.ShowUtil;
import com.telnevo.candybean.util.UploadNet.UploadListener;

class UploadRetryListener implements UploadListener {
   final ChooseActivity activity;

   UploadRetryListener(ChooseActivity activity) {
      this.activity = activity;
   }

   public void onFailure(int errorCode) {
      ShowUtil.showToast(this.activity.context, "上传失败");
      ChooseActivity chooseActivity = this.activity;
      chooseActivity.uploadStep -= 1;
      this.activity.finish();
   }

   public void onProgress(int progress) {
   }

   public void onSuccess(int fileNo) {
      ChooseActivity chooseActivity = this.activity;
      chooseActivity.uploadStep += 1;
      this.activity.uploadWhenComplete();
   }
}
