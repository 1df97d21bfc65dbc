/*
 * Asks the server to put the date's gift into custody for ProgressNodeActivity, then routes the
 * user by the returned status. getResponse sends only the date id and the logged-in user id.
 * onResult reads the result code and splits three ways: above zero reloads the nodes and opens
 * OnehintActivity with the gift price, exactly zero opens AccountNotEnoughActivity, and below zero
 * shows a failure toast.
 */
package com.telnevo.candybean.activity.mesactivity;

import android.content.Intent;

import com.telnevo.candybean.InernationalApp;
import com.telnevo.candybean.base.DataCallback;
import com.telnevo.candybean.item.AddBackEntity;
import com.telnevo.candybean.item.BackItem;
import com.telnevo.candybean.util.HttpNetRequest;
import com.telnevo.candybean.util.ShowUtil;

import java.util.HashMap;
import java.util.Map;

class CustodyRequest implements DataCallback<AddBackEntity> {
    final ProgressNodeActivity activity;
    
    CustodyRequest(final ProgressNodeActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public String getResponse() {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("id", this.activity.dateId);
        params.put("userId", InernationalApp.getInstance().getUserId());
        String url = "http://203.0.113.10/friends//android/general!custody.do";
        HttpNetRequest request = new HttpNetRequest(this.activity.context);
        return request.connectVerify(url, params);
    }
    
    @Override
    public void onResult(AddBackEntity entity) {
        this.activity.hideDialog();
        if (entity != null) {
            BackItem data = entity.getData();
            if (data != null) {
                // The code is read once and tested in order, e.g. 1 takes the success path, 0 the
                // top-up screen, and -1 the failure toast.
                int resultStatus = data.getResult();
                if (resultStatus > 0) {
                    this.activity.loadNodeData();
                    ShowUtil.showToast(this.activity.context, "提交成功");
                    // The held gift price is frozen until the date: OnehintActivity tells so.
                    this.activity.startActivity(new Intent(this.activity.context, OnehintActivity.class)
                            .putExtra("price", this.activity.general.getGift().getPrice()));
                } else if (resultStatus == 0) {
                    ShowUtil.showToast(this.activity.context, "余额不足");
                    Intent intent = new Intent();
                    intent.setClass(this.activity.context, AccountNotEnoughActivity.class);
                    // left_money comes from the reply's total price, while gift_cost is read from
                    // activity.general, which must be non-null here; in the shown code
                    // ShowNodeRequest is what fills it.
                    intent.putExtra("left_money", entity.getData().getTotalprice());
                    intent.putExtra("gift_cost", this.activity.general.getGift().getPrice());
                    this.activity.startActivity(intent);
                } else {
                    ShowUtil.showToast(this.activity.context, "提交失败，请稍后重试");
                }
            } else {
                // Unlike MeetRequest or RefuseRequest, a reply without data also shows the failure
                // toast; only a null entity stays silent.
                ShowUtil.showToast(this.activity.context, "提交失败，请稍后重试");
            }
        }
    }
}
