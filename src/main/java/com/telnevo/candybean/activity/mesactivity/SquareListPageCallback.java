/*
 * Fetches one page of ten squares with struts set to 2 for the host's currentPage and appends it
 * to the adapter. It then copies the adapter's full contents into personalSquares, which
 * DeleteSquareCallback later edits by position.
 */
package com.telnevo.candybean.activity.mesactivity;

import com.telnevo.candybean.InernationalApp;
import com.telnevo.candybean.base.DataCallback;
import com.telnevo.candybean.entity.CustomSquare;
import com.telnevo.candybean.entity.PersonalTailorEntity;
import com.telnevo.candybean.util.HttpNetRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

class SquareListPageCallback implements DataCallback<PersonalTailorEntity> {

    final SquareActivity activity;
    
    SquareListPageCallback(SquareActivity _host) {
        this.activity = _host;
    }

    @Override
    public void onResult(PersonalTailorEntity result) {
        activity.pullToRefreshView.onHeaderRefreshComplete();
        activity.pullToRefreshView.onFooterRefreshComplete();
        if (result != null) {
            activity.pageData = result.getData();
            if (activity.pageData != null) {
                // Only page 1 clears the adapter: page 1 with ten rows leaves ten, page 2 then
                // appends up to twenty, and loading page 1 again starts over from its new rows.
                if (activity.currentPage == 1) { // 首页要清除之前的数据
                    activity.adapter.clearItems();
                }
                activity.adapter.addItems(activity.pageData.getCustomSquare());
                if (activity.personalSquares == null) {
                    activity.personalSquares = new ArrayList<CustomSquare>();
                }
                // Rebuilt from the adapter rather than appended, so personalSquares mirrors the
                // adapter row for row and positions match.
                activity.personalSquares.clear();
                activity.personalSquares.addAll(activity.adapter.getItems());
                activity.updateEmptyState();
            }
        }
    }

    @Override
    public String getResponse() {
        Map<String, Object> formMap = new HashMap<String, Object>();
        formMap.put("userId", InernationalApp.getInstance().getUserId());
        formMap.put("struts", 2);
        formMap.put("pager.pageNum", activity.currentPage);
        formMap.put("pager.pageSize", 10);
        HttpNetRequest http = new HttpNetRequest(activity.context);
        String serverURL = "http://203.0.113.10/friends//android/square!explorationList.do";
        return http.connect(serverURL, formMap);
    }
}
