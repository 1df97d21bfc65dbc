/*
 * Sends the order id, the user id and the chosen participant to the server's choice action. It
 * reloads the order details when the server reports a result above zero.
 */
package com.telnevo.candybean.activity.mesactivity;

import com.telnevo.candybean.InernationalApp;
import com.telnevo.candybean.base.DataCallback;
import com.telnevo.candybean.item.AddBackEntity;
import com.telnevo.candybean.util.HttpNetRequest;
import com.telnevo.candybean.util.ShowUtil;

import java.util.HashMap;
import java.util.Map;

class ChooseParticipantCallback implements DataCallback<AddBackEntity> {

    final TailorManagerActivity activity;
    /**
     * Put into the form unchanged as participantsId; its type is left as Object, so whatever the
     * host passes is sent.
     */
    private final Object participant;
    
    ChooseParticipantCallback(TailorManagerActivity _host, Object part) {
        this.activity = _host;
        participant = part;
    }

    @Override
    public String getResponse() {
        Map<String, Object> formMap = new HashMap<String, Object>();
        formMap.put("id", activity.dateId);
        formMap.put("userId", InernationalApp.getInstance().getUserId());
        formMap.put("participantsId", participant);
        HttpNetRequest http = new HttpNetRequest(activity.context);
        String serverURL = "http://203.0.113.10/friends//android/square!choice.do";
        return http.connectVerify(serverURL, formMap);
    }

    @Override
    public void onResult(AddBackEntity data) {
        // A null entity, null data or a result of zero or below shows nothing, and no dialog is
        // hidden here.
        if (data != null) {
            if (data.getData() != null) {
                if (data.getData().getResult() > 0) {
                    ShowUtil.showLongToast(activity.context, "选择参与人成功");
                    activity.loadDetail();
                }
            }
        }
    }
}
