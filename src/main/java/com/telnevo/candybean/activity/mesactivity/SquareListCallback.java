/*
 * Fetches the user's full square list with struts set to 1, replaces the adapter's contents with
 * it, then updates the empty-state view. Both refresh indicators are stopped before the result is
 * checked.
 */
package com.telnevo.candybean.activity.mesactivity;

import com.telnevo.candybean.InernationalApp;
import com.telnevo.candybean.base.DataCallback;
import com.telnevo.candybean.entity.PersonalTailorEntity;
import com.telnevo.candybean.util.HttpNetRequest;

import java.util.HashMap;
import java.util.Map;

class SquareListCallback implements DataCallback<PersonalTailorEntity> {

    final SquareActivity activity;
    
    SquareListCallback(SquareActivity _host) {
        this.activity = _host;
    }

    @Override
    public void onResult(PersonalTailorEntity result) {
        activity.pullToRefreshView.onHeaderRefreshComplete();
        activity.pullToRefreshView.onFooterRefreshComplete();
        if (result != null && result.getData() != null) {
            // The new list is kept in allSquares and the adapter is cleared before adding, so a
            // reload never duplicates rows; a null entity or null data leaves the old rows in
            // place.
            activity.allSquares = result.getData().getCustomSquare();
            activity.adapter.clearItems();
            activity.adapter.addItems(activity.allSquares);
            activity.updateEmptyState();
        }
    }

    @Override
    public String getResponse() {
        Map<String, Object> formMap = new HashMap<String, Object>();
        formMap.put("userId", InernationalApp.getInstance().getUserId());
        formMap.put("struts", 1); 
        HttpNetRequest http = new HttpNetRequest(activity.context);
        String serverURL = "http://203.0.113.10/friends//android/square!explorationList.do";
        return http.connect(serverURL, formMap);
    }
}
