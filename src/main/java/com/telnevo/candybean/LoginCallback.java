/*
 * Logs in automatically with the mobile and token saved in the user preferences, then routes the
 * user by the server's result code. getResponse builds the request. onResult saves the returned
 * user info; for any result of zero or below it clears the session and then starts
 * UploadHeadActivity (-4), starts AdditionalInfoActivity (0) or shows the server message (-3).
 */
package com.telnevo.candybean;

import android.content.Intent;
import android.content.SharedPreferences;

import com.telnevo.candybean.activity.UploadHeadActivity;
import com.telnevo.candybean.activity.logactivity.AdditionalInfoActivity;
import com.telnevo.candybean.base.DataCallback;
import com.telnevo.candybean.entity.LogEntity;
import com.telnevo.candybean.item.LogIteam;
import com.telnevo.candybean.util.HttpNetRequest;
import com.telnevo.candybean.util.ShowUtil;

import java.util.HashMap;
import java.util.Map;

class LoginCallback implements DataCallback<LogEntity> {
    final HomePageActivity activity;

    LoginCallback(HomePageActivity activity) {
	this.activity = activity;
    }

    @Override
    public void onResult(LogEntity result) {
	if (result == null) {
	    return;
	}
	LogIteam item = result.getData();
	if (item == null) {
	    return;
	}

	// User info is saved before the result is checked, so it is stored even when the result code
	// is zero or below.
	InernationalApp.getInstance().saveUserInfo(item.getUser() );
	// A positive result keeps the session and needs no further step; any other code not listed
	// below only clears the session.
	if (item.getResult() <= 0) {
	    InernationalApp.getInstance().clearSession();
	    if (item.getResult() == -4) {
		if (item.getUser() != null) {
		    Intent intent = new Intent(activity.appContext, UploadHeadActivity.class);
		    intent.putExtra("mobile",
			    item.getUser().getMobile());
		    intent.putExtra("userid",
			    String.valueOf(item.getUser().getId()));
		    activity.startActivity(intent);
		}
	    } else if (item.getResult() == 0 && item.getUser() != null) {
		Intent intent = new Intent(activity, AdditionalInfoActivity.class);
		intent.putExtra("mobile",
			item.getUser().getMobile());
		activity.startActivity( intent);
	    } else if (item.getResult() == -3) {
		ShowUtil.showShortToast(activity.appContext, "" + result.getMsg());
	    }
	}
    }

    @Override
    public String getResponse() {
	Map<String, Object> params = new HashMap<String, Object>();
	SharedPreferences sp = InernationalApp.getInstance()
		.getUserPrefs();
	// Missing preference values are sent as null for both mobile and password.
	params.put("user.mobile", sp.getString("mobile", null));
	params.put("user.password", sp.getString("token",
		null));
	params.put("temporary", 1);
	return new HttpNetRequest(  ).connect("http://203.0.113.10/friends//android/user!login.do?", params);
    }
}
