/*
 * Posts the current order id and user id to the server address given at construction, and closes
 * the host screen when the server reports success. getResponse builds and sends the form, and
 * onResult reads the parsed entity.
 */
package com.telnevo.candybean.activity.mesactivity;

import com.telnevo.candybean.InernationalApp;
import com.telnevo.candybean.base.DataCallback;
import com.telnevo.candybean.entity.CustomDetailEntity;
import com.telnevo.candybean.util.HttpNetRequest;
import com.telnevo.candybean.util.ShowUtil;

import java.util.HashMap;
import java.util.Map;

class ActionRequestCallback implements DataCallback<CustomDetailEntity> {

    final TailorManagerActivity activity;
    private final String url;
    
    ActionRequestCallback(TailorManagerActivity _host, String serverURL) {
        this.activity = _host;
        url = serverURL;
    }

    @Override
    public String getResponse() {
        Map<String, Object> formMap = new HashMap<String, Object>();
        formMap.put("id", activity.dateId);
        formMap.put("userId", InernationalApp.getInstance().getUserId());
        HttpNetRequest http = new HttpNetRequest(activity.context);
        return http.connectVerify(url, formMap);
    }

    @Override
    public void onResult(CustomDetailEntity data) {
        // The progress dialog is hidden before any check, so it also closes on a null or failed
        // response. Only a result above zero shows the toast and finishes the activity.
        activity.hideDialog();
        if (data != null) {
            if (data.getData() != null) {
                if (data.getData().getResult() > 0) {
                    ShowUtil.showToast(activity.context, "操作成功");
                    activity.finish();
                }
            }
        }
    }
}
