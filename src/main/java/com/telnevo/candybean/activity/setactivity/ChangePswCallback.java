/*
 * Sends a password change for the user held by ChangePswActivity and reports the outcome.
 * getResponse posts the user id and the old and new passwords. onResult hides the waiting dialog
 * and maps the server result: 0 means the old password was wrong, a positive value means it was
 * changed and the session is logged out, and anything else shows a failure toast.
 */
package com.telnevo.candybean.activity.setactivity;

import com.telnevo.candybean.InernationalApp;
import com.telnevo.candybean.base.DataCallback;
import com.telnevo.candybean.item.AddBackEntity;
import com.telnevo.candybean.util.HttpNetRequest;
import com.telnevo.candybean.util.ShowUtil;

import java.util.HashMap;
import java.util.Map;

class ChangePswCallback implements DataCallback<AddBackEntity> {
    final ChangePswActivity activity;

    ChangePswCallback(ChangePswActivity activity) {
        this.activity = activity;
    }

    @Override
    public String getResponse() {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("userId", String.valueOf(activity.userId));
        params.put("oldPassword", activity.oldPassword);
        params.put("password", activity.newPassword);
        HttpNetRequest request = new HttpNetRequest(activity.context);
        return request
                .connect("http://203.0.113.10/friends//android/update!uppassword.do",
                        params);
    }

    @Override
    public void onResult(AddBackEntity result) {
        activity.hideDialog();
        // A null result shows no toast; only the dialog is hidden.
        if (result != null) {
            if (result.getData() != null) {
                if (result.getData().getResult() == 0) {
                    ShowUtil.showToast(activity, "原始密码错误");
                    return;
                } else if (result.getData().getResult() > 0) {
                    ShowUtil.showToast(activity, "密码已修改，请重新登录");
                    // Logs out so that the user has to sign in again with the new password.
                    InernationalApp.getInstance().logoutWithHint("");
                    return;
                }
            }
            // Reached when the data block is missing or the result is negative.
            ShowUtil.showToast(activity, "修改密码失败");
        }
    }

}
