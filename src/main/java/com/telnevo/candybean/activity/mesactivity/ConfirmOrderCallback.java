/*
 * Posts a confirm request for the current order with a status code and an optional reason, then
 * refreshes the order details on success. In this package, the action dialog passes 1 with no
 * reason, and the reason dialog passes 2 with the typed text.
 */
package com.telnevo.candybean.activity.mesactivity;

import com.telnevo.candybean.InernationalApp;
import com.telnevo.candybean.base.DataCallback;
import com.telnevo.candybean.entity.CustomDetailEntity;
import com.telnevo.candybean.util.HttpNetRequest;
import com.telnevo.candybean.util.ShowUtil;

import java.util.HashMap;
import java.util.Map;

class ConfirmOrderCallback implements DataCallback<CustomDetailEntity> {

    final TailorManagerActivity activity;
    private final int action;
    private final String reason;
    
    ConfirmOrderCallback(TailorManagerActivity _host, int act, String rea) {
        this.activity = _host;
        action = act;
        reason = rea;
    }

    @Override
    public String getResponse() {
        Map<String, Object> formMap = new HashMap<String, Object>();
        formMap.put("id", activity.dateId);
        formMap.put("userId", InernationalApp.getInstance().getUserId());
        formMap.put("start", action);
        // A null reason leaves the notFinishedReason key out entirely, while an empty string, such
        // as a blank trimmed entry, is still sent.
        if (reason != null) {
            formMap.put("notFinishedReason", reason);
        }
        HttpNetRequest http = new HttpNetRequest(activity.context);
        String serverURL = "http://203.0.113.10/friends//android/square!confirm.do";
        return http.connectVerify(serverURL, formMap);
    }

    @Override
    public void onResult(CustomDetailEntity data) {
        // Hidden first so the waiting dialog closes whatever the response; unlike the action
        // callback, success reloads the details instead of finishing.
        activity.hideDialog();
        if (data != null) {
            if (data.getData() != null) {
                if (data.getData().getResult() > 0) {
                    ShowUtil.showToast(activity.context, "操作成功");
                    activity.loadDetail();
                }
            }
        }
    }
}
