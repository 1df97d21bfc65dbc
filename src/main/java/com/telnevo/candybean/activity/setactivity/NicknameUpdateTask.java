/*
 * Sends a nickname change to the server and mirrors it locally on success. getResponse posts the
 * activity's user id and the nickname through connectVerify. onResult treats a data result above
 * zero as success. It then shows a toast, updates the name label and saves the nickname under
 * "name" in the app's user preferences.
 */
package com.telnevo.candybean.activity.setactivity;

import android.content.SharedPreferences;

import com.telnevo.candybean.InernationalApp;
import com.telnevo.candybean.base.DataCallback;
import com.telnevo.candybean.entity.RegistEntity;
import com.telnevo.candybean.item.DataItem;
import com.telnevo.candybean.util.HttpNetRequest;
import com.telnevo.candybean.util.ShowUtil;

import java.util.HashMap;
import java.util.Map;

class NicknameUpdateTask implements DataCallback<RegistEntity> {
    final UserPersonalInformationActivity activity;
    private final String nickName;

    NicknameUpdateTask(UserPersonalInformationActivity activity, String nickName) {
        this.activity = activity;
        this.nickName = nickName;
    }

    @Override
    public void onResult(RegistEntity result) {
        if (result != null) {
            DataItem dataItem = result.getData();
            if (dataItem != null && dataItem.getResult() > 0) {
                // 信息修改成功
                ShowUtil.showToast(activity.context, "修改成功");
                // Both the label and the preference take the value that was sent, not a value
                // echoed back by the server.
                activity.nameText.setText(nickName);

                SharedPreferences.Editor userPrefs = InernationalApp.getInstance().getUserPrefs().edit();
                userPrefs.putString("name", nickName);
                userPrefs.commit();
            }
        }
    }

    @Override
    public String getResponse() {
        Map<String, Object> data = new HashMap<String, Object>();
        data.put("userId", activity.userIdText);
        data.put("nickName", nickName);
        // Unlike the other requests in this package, HttpNetRequest is built here without a
        // Context.
        return new HttpNetRequest().connectVerify("http://203.0.113.10/friends//android/update!upnickname.do", data);
    }
}
