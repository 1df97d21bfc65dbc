package com.telnevo.candybean.activity.mesactivity;

import com.telnevo.candybean.InernationalApp;
import com.telnevo.candybean.base.DataCallback;
import com.telnevo.candybean.item.AddBackEntity;
import com.telnevo.candybean.item.BackItem;
import com.telnevo.candybean.util.HttpNetRequest;
import com.telnevo.candybean.util.ShowUtil;

import java.util.HashMap;
import java.util.Map;

class AgreeCallback implements DataCallback<AddBackEntity> {
   final TailorNodeActivity activity;

   AgreeCallback(TailorNodeActivity activity) {
      this.activity = activity;
   }

   public String getResponse() {
      Map<String, Object> par = new HashMap();
      par.put("id", this.activity.dateId);
      par.put("userId", InernationalApp.getInstance().getUserId());
      HttpNetRequest request = new HttpNetRequest(this.activity.context);
      return request.connectVerify("http://203.0.113.1/friends//android/custom!agree.do", par);
   }

   public void onResult(AddBackEntity result) {
      this.activity.hideDialog();
      if(result != null) {
         BackItem backItem = result.getData();
         if(backItem != null) {
            if(backItem.getResult() > 0) {
               this.activity.loadTailorNode();
               ShowUtil.showToast(this.activity.context, "提交成功");
            } else {
               ShowUtil.showToast(this.activity.context, "提交失败，请稍后重试");
            }
         }
      }

   }
}
