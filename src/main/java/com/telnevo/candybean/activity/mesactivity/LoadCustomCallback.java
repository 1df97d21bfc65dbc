package com.telnevo.candybean.activity.mesactivity;

import android.view.View;

import com.telnevo.candybean.InernationalApp;
import com.telnevo.candybean.base.DataCallback;
import com.telnevo.candybean.entity.TailorNodeEntity;
import com.telnevo.candybean.util.HttpNetRequest;
import com.telnevo.candybean.util.ShowUtil;

import java.util.HashMap;
import java.util.Map;

class LoadCustomCallback implements DataCallback<TailorNodeEntity> {
   final TailorNodeActivity activity;

   LoadCustomCallback(TailorNodeActivity activity) {
      this.activity = activity;
   }

   public String getResponse() {
      Map<String, Object> par = new HashMap();
      par.put("id", this.activity.dateId);
      par.put("userId", InernationalApp.getInstance().getUserId());
      HttpNetRequest request = new HttpNetRequest(this.activity.context);
      return request.connectVerify("http://203.0.113.1/friends//android/custom!show.do", par);
   }

   public void onResult(TailorNodeEntity result) {
      if(result != null) {
         this.activity.customItem = result.getData();
         if(this.activity.customItem != null) {
            this.activity.actionPanel.setVisibility(View.VISIBLE);
            this.activity.actionPanel.startAnimation(this.activity.exitAnimation);
         } else {
            this.activity.hideDialog();
            ShowUtil.showToast(this.activity.context, "邀约不存在");
         }
      } else {
         this.activity.hideDialog();
      }

   }
}
