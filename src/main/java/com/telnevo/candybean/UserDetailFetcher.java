/*
 * Fetches the viewed user's details for UserDetailsActivity. getResponse posts both user ids and
 * the coordinates held in LocationHolder through connectnoNeedLogin. onResult hides the progress
 * dialog, stores getOtherUser in activity.userInfo when data is present, and redraws the view.
 */
package com.telnevo.candybean;

import com.telnevo.candybean.base.DataCallback;
import com.telnevo.candybean.entity.UserDetalEntity;
import com.telnevo.candybean.constents.LocationHolder;
import com.telnevo.candybean.util.HttpNetRequest;

import java.util.HashMap;
import java.util.Map;

class UserDetailFetcher implements DataCallback<UserDetalEntity> {
    final UserDetailsActivity activity;

    UserDetailFetcher(UserDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public String getResponse() {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("myId", activity.myUid);
        map.put("userId", activity.uid);
        map.put("longitude", LocationHolder.longitude);
        map.put("latitude", LocationHolder.latitude);
        HttpNetRequest request = new HttpNetRequest(activity.context);
        return request.connectnoNeedLogin(
                "http://203.0.113.10/friends//android/show!otherData.do", map);
    }

    @Override
    public void onResult(UserDetalEntity entity) {
        activity.hideDialog();
        if (entity != null) {
            if (entity.getData() != null) {
                activity.userInfo = null;
                activity.userInfo = entity.getData().getOtherUser();
            }
        }
        // Runs on every reply, so when the entity or its data is null the view is redrawn with the
        // userInfo it already had.
        activity.refreshView();
    }
}
