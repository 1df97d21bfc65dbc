/*
 * Reports the viewed user: getResponse posts the reason text depict with both user ids to the
 * accusation endpoint, and onResult hides the progress dialog and shows a toast for the outcome.
 */
package com.telnevo.candybean;

import com.telnevo.candybean.base.DataCallback;
import com.telnevo.candybean.entity.RegistEntity;
import com.telnevo.candybean.util.HttpNetRequest;
import com.telnevo.candybean.util.ShowUtil;

import java.util.HashMap;
import java.util.Map;

class ReportCallback implements DataCallback<RegistEntity> {
    final UserDetailsActivity activity;
    private final String depict;

    ReportCallback(UserDetailsActivity activity, String depict) {
        this.activity = activity;
        this.depict = depict;
    }

    @Override
    public String getResponse() {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("report.depict", depict);
        map.put("myId", activity.myUid);
        map.put("userId", activity.uid);
        HttpNetRequest request = new HttpNetRequest(activity.context);
        return request.connectVerify("http://203.0.113.10/friends//android/report!accusation.do",
                map);
    }

    @Override
    public void onResult(RegistEntity entity) {
        activity.hideDialog();
        if (entity != null) {
            if (entity.getData() != null) {
                // A positive result shows success, zero or less shows nothing, only missing data
                // shows the failure toast, and a null entity stays silent.
                if (entity.getData().getResult() > 0) {
                    ShowUtil.showToast(activity, "举报成功，已提交于后台！");
                }
            } else {
                ShowUtil.showToast(activity, "举报失败！");
            }
        }
    }
}
