/*
 * Loads the details of the current order, stores them on the host, shows the content and bottom
 * bar, and slides the bar in. The host's isLoading flag brackets the request. The isRefreshing
 * flag decides whether updateView runs here or is left to ShowAnimationListener, which sets that
 * flag when an animation starts and calls updateView when it ends.
 */
package com.telnevo.candybean.activity.mesactivity;

import android.view.View;

import com.telnevo.candybean.InernationalApp;
import com.telnevo.candybean.base.DataCallback;
import com.telnevo.candybean.entity.CustomDetailEntity;
import com.telnevo.candybean.util.HttpNetRequest;

import java.util.HashMap;
import java.util.Map;

class CustomDetailCallback implements DataCallback<CustomDetailEntity> {

    final TailorManagerActivity activity;
    
    CustomDetailCallback(TailorManagerActivity _host) {
        this.activity = _host;
    }

    @Override
    public String getResponse() {
        Map<String, Object> formMap = new HashMap<String, Object>();
        formMap.put("id", activity.dateId);
        formMap.put("userId", InernationalApp.getInstance().getUserId());
        HttpNetRequest http = new HttpNetRequest(activity.context);
        String serverURL = "http://203.0.113.10/friends//android/square!explorationShow.do";
        // isLoading is set inside getResponse, just before the request, and onResult clears it
        // again.
        activity.isLoading = true;
        return http.connect(serverURL, formMap);
    }

    @Override
    public void onResult(CustomDetailEntity data) {
        activity.isLoading = false;
        if (data != null) {
            if (data.getData() != null) {
                activity.customSquare = data.getData().getCustomSquare();
                if (activity.customSquare != null) {
                    activity.contentLayout.setVisibility(View.VISIBLE);
                    activity.bottomBar.setVisibility(View.VISIBLE);
                    activity.bottomBar.startAnimation(activity.slideInAnimation);
                    // When isRefreshing is false the view is filled at once; when it is true,
                    // updateView is skipped here and the reset on the next lines is not reached.
                    if (!activity.isRefreshing) {
                        activity.updateView();
                        activity.isRefreshing = false;
                    }
                    return ;
                }
            }
        }
        activity.hideDialog(); // 表示返回数据异常
    }
}
