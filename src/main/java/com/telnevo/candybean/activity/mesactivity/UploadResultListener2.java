package com.telnevo.candybean.activity.mesactivity;

import com.telnevo.candybean.util.ShowUtil;
import com.telnevo.candybean.util.UploadNet.UploadListener;

class UploadResultListener2 implements UploadListener {
   final ChooseActivity activity;

   UploadResultListener2(ChooseActivity activity) {
      this.activity = activity;
   }

   public void onFailure(int errorCode) {
      this.activity.hideDialog();
      ShowUtil.showToast(this.activity, "上传失败");
   }

   public void onProgress(int progress) {
   }

   public void onSuccess(int fileNo) {
      this.activity.hideDialog();
      this.activity.submitRequest();
   }
}
