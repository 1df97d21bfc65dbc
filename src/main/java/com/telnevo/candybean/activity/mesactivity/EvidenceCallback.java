package com.telnevo.candybean.activity.mesactivity;

import android.app.Activity;
import com.telnevo.candybean.InernationalApp;
import com.telnevo.candybean.base.DataCallback;
import com.telnevo.candybean.entity.RegistEntity;
import com.telnevo.candybean.item.DataItem;
import com.telnevo.candybean.util.HttpNetRequest;
import com.telnevo.candybean.util.ShowUtil;

import java.util.HashMap;
import java.util.Map;

class EvidenceCallback implements DataCallback<RegistEntity> {
   final UploadProofActivity activity;

   EvidenceCallback(UploadProofActivity activity) {
      this.activity = activity;
   }

   public String getResponse() {
      Map<String, Object> par = new HashMap();
      par.put("id", this.activity.dateId);
      par.put("userId", this.activity.userId);
      par.put("filePath", this.activity.uploadedKeys);
      par.put("evidence.supplement", this.activity.contentInput.getText().toString());
      par.put("evidence.meetTime", this.activity.dateView.getText().toString());
      par.put("evidence.meetPlace", this.activity.titleInput.getText().toString());
      HttpNetRequest request = new HttpNetRequest(InernationalApp.getInstance());
      return request.connectVerify("http://203.0.113.1/friends//android/general!evidence.do", par);
   }

   public void onResult(RegistEntity result) {
      this.activity.hideDialog();
      this.activity.submitButton.setEnabled(true);
      if(result != null) {
         DataItem item = result.getData();
         if(item != null && item.getResult() > 0) {
            ShowUtil.showToast(this.activity.context, "提交成功");
            this.activity.setResult(Activity.RESULT_OK);
            this.activity.finish();
         } else {
            ShowUtil.showToast(this.activity.context, "提交失败");
         }
      }

   }
}
