/*
 * Server side of logging out. It posts the user id to the logout endpoint and returns the raw
 * reply. The reply is then dropped, because onResult does nothing.
 */
package com.telnevo.candybean.activity.setactivity;

import com.telnevo.candybean.InernationalApp;
import com.telnevo.candybean.base.DataCallback;
import com.telnevo.candybean.item.AddBackEntity;
import com.telnevo.candybean.util.HttpNetRequest;

import java.util.HashMap;
import java.util.Map;

class LogoutRequest implements DataCallback<AddBackEntity> {
    final LogoutClickListener clickListener;
    // Read when the logout starts, before the local logout forgets it.
    private final String userId = InernationalApp.getInstance().getUserId();

    LogoutRequest(LogoutClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onResult(AddBackEntity result) {

    }



    @Override
    public String getResponse() {
        Map<String, Object> data = new HashMap<String, Object>();

        data.put("userId", userId);

        // The Context is reached through the click listener's activity, so clickListener must not
        // be null.
        return new HttpNetRequest(clickListener.activity.context).connect(
                "http://203.0.113.10/friends//android/update!outLogin.do", data);

    }

}
