package com.telnevo.candybean.activity.mesactivity;

import com.telnevo.candybean.InernationalApp;
import com.telnevo.candybean.base.DataCallback;
import com.telnevo.candybean.entity.PersonalTailorEntity;
import com.telnevo.candybean.util.HttpNetRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Loads one page of finished entries and appends it to the adapter.
 */
class CustomListLoadTask implements DataCallback<PersonalTailorEntity> {

    final CustomActivity activity;

    CustomListLoadTask(CustomActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(PersonalTailorEntity result) {
        activity.refreshView.onHeaderRefreshComplete();
        activity.refreshView.onFooterRefreshComplete();
        if (result != null) {
            activity.pageInfo = result.getData();
            if (activity.pageInfo != null) {
                // Page 1 replaces the list; later pages append, so for page 3 the adapter holds
                // pages 1 to 3.
                if (activity.currentPage == 1) {
                    activity.customAdapter.clearItems();
                }
                activity.customAdapter.addItems(activity.pageInfo.getCustom());
                // The mirror is created on first use and rebuilt from the whole adapter list,
                // keeping its indices aligned for deletes.
                if (activity.secondaryCustoms == null) {
                    activity.secondaryCustoms = new ArrayList<>();
                }
                activity.secondaryCustoms.clear();
                activity.secondaryCustoms.addAll(activity.customAdapter.getItems());
                activity.updateEmptyView();
            }
        }
    }

    @Override
    public String getResponse() {
        Map<String, Object> requestParams = new HashMap<String, Object>();
        requestParams.put("userId", InernationalApp.getInstance().getUserId());
        requestParams.put("pager.pageNum", activity.currentPage);
        // Fixed page size of 10 items per request.
        requestParams.put("pager.pageSize", 10);
        HttpNetRequest request = new HttpNetRequest(activity.context);
        return request.connect("http://203.0.113.1/friends//android/custom!complete.do", requestParams);
    }
}
