package com.telnevo.candybean.activity.mesactivity;

import com.telnevo.candybean.util.ShowUtil;
import com.telnevo.candybean.util.UploadNet.UploadListener;

class UploadErrorListener implements UploadListener {
   final ChooseActivity activity;

   UploadErrorListener(ChooseActivity activity) {
      this.activity = activity;
   }

   public void onFailure(int errorCode) {
      ShowUtil.showToast(this.activity.context, "上传失败");
   }

   public void onProgress(int progress) {
   }

   public void onSuccess(int fileNo) {
      this.activity.submitRequest();
   }
}
