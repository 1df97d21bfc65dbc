package com.telnevo.candybean.activity.mesactivity;

import com.telnevo.candybean.InernationalApp;
import com.telnevo.candybean.base.DataCallback;
import com.telnevo.candybean.item.AddBackEntity;
import com.telnevo.candybean.item.BackItem;
import com.telnevo.candybean.util.HttpNetRequest;
import com.telnevo.candybean.util.ShowUtil;

import java.util.HashMap;
import java.util.Map;

class ConfirmCustomCallback implements DataCallback<AddBackEntity> {
   final TailorNodeActivity activity;
   private final boolean accepted;
   private final String reason;

   ConfirmCustomCallback(TailorNodeActivity activity, boolean accepted, String reason) {
      this.activity = activity;
      this.accepted = accepted;
      this.reason = reason;
   }

   public String getResponse() {
      Map<String, Object> par = new HashMap();
      par.put("userId", InernationalApp.getInstance().getUserId());
      par.put("id", this.activity.dateId);
      par.put("privateCustom.start", Integer.valueOf(this.accepted?1:2));
      if(!this.accepted) {
         par.put("privateCustom.notFinishedReason", this.reason);
      }

      HttpNetRequest request = new HttpNetRequest(this.activity.context);
      return request.connectVerify("http://203.0.113.1/friends//android/custom!confirm.do", par);
   }

   public void onResult(AddBackEntity result) {
      this.activity.hideDialog();
      if(result != null) {
         BackItem backItem = result.getData();
         if(backItem != null && backItem.getResult() > 0) {
            this.activity.loadTailorNode();
            ShowUtil.showToast(this.activity, "上传成功");
         }
      }

   }
}
