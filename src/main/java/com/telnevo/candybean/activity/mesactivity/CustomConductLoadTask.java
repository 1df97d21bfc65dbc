package com.telnevo.candybean.activity.mesactivity;

import com.telnevo.candybean.InernationalApp;
import com.telnevo.candybean.base.DataCallback;
import com.telnevo.candybean.entity.PersonalTailorEntity;
import com.telnevo.candybean.util.HttpNetRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * Loads all in-progress entries in one request, with no paging.
 */
class CustomConductLoadTask implements DataCallback<PersonalTailorEntity> {

    final CustomActivity activity;

    CustomConductLoadTask(CustomActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(PersonalTailorEntity result) {
        activity.refreshView.onHeaderRefreshComplete();
        activity.refreshView.onFooterRefreshComplete();
        if (result != null && result.getData() != null) {
            // Always replaces the adapter contents, whatever page the activity holds.
            activity.primaryCustoms = result.getData().getCustom();
            activity.customAdapter.clearItems();
            activity.customAdapter.addItems(activity.primaryCustoms);
            activity.updateEmptyView();
        }
    }

    @Override
    public String getResponse() {
        Map<String, Object> requestParams = new HashMap<String, Object>();
        requestParams.put("userId", InernationalApp.getInstance().getUserId());
        HttpNetRequest request = new HttpNetRequest(activity.context);
        return request.connect("http://203.0.113.1/friends//android/custom!conduct.do", requestParams);
    }
}
