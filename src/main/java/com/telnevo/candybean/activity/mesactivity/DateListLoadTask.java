package com.telnevo.candybean.activity.mesactivity;

import com.telnevo.candybean.InernationalApp;
import com.telnevo.candybean.base.DataCallback;
import com.telnevo.candybean.entity.NormalDateEntity;
import com.telnevo.candybean.util.HttpNetRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Loads one page of entries; page 1 resets the adapter, later pages append.
 */
class DateListLoadTask implements DataCallback<NormalDateEntity> {

    final DateActivity activity;

    DateListLoadTask(DateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(NormalDateEntity result) {
        activity.refreshView.onHeaderRefreshComplete();
        activity.refreshView.onFooterRefreshComplete();
        if (result != null) {
            activity.pageData = result.getData();
            if (activity.pageData != null) {

                if (activity.otherList == null) {
                    activity.otherList = new ArrayList<>();
                }
                // Like the adapter, this list is cleared on page 1 and grows with later pages, so
                // its indices match the adapter's.
                if (activity.pageIndex == 1) {
                    activity.otherList.clear();
                    activity.adapter.setItems(null);
                }
                activity.adapter.appendItems(activity.pageData.getGeneral());
                activity.otherList.addAll(activity.pageData.getGeneral());
                activity.updateEmptyView();
            }
        }
    }

    @Override
    public String getResponse() {
        Map<String, Object> requestParams = new HashMap<String, Object>();
        requestParams.put("userId", InernationalApp.getInstance().getUserId());
        requestParams.put("pager.pageNum", activity.pageIndex);
        // Fixed page size of 10 items per request.
        requestParams.put("pager.pageSize", 10);
        HttpNetRequest request = new HttpNetRequest(activity.context);
        return request.connect("http://203.0.113.1/friends//android/general!complete.do", requestParams);
    }
}
