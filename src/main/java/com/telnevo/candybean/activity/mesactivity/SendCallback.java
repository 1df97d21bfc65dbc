package com.telnevo.candybean.activity.mesactivity;

import android.app.Activity;
import com.telnevo.candybean.InernationalApp;
import com.telnevo.candybean.base.DataCallback;
import com.telnevo.candybean.item.AddBackEntity;
import com.telnevo.candybean.item.BackItem;
import com.telnevo.candybean.util.HttpNetRequest;
import com.telnevo.candybean.util.ShowUtil;

import java.util.HashMap;
import java.util.Map;

class SendCallback implements DataCallback<AddBackEntity> {
   final ChooseActivity activity;

   SendCallback(ChooseActivity activity) {
      this.activity = activity;
   }

   public String getResponse() {
      Map<String, Object> par = new HashMap();
      par.put("id", this.activity.dateId);
      par.put("path", this.activity.remoteKey);
      par.put("userId", InernationalApp.getInstance().getUserId());
      HttpNetRequest request = new HttpNetRequest(this.activity.context);
      return request.connectVerify("http://203.0.113.1/friends//android/custom!send.do", par);
   }

   public void onResult(AddBackEntity result) {
      if(result != null) {
         BackItem backItem = result.getData();
         if(backItem != null) {
            if(backItem.getResult() > 0) {
               this.activity.setResult(Activity.RESULT_OK);
               ShowUtil.showToast(this.activity, "上传成功");
            } else {
               ShowUtil.showToast(this.activity, "上传失败");
            }
         }
      }

      System.gc();
      this.activity.finish();
   }
}
