/*
 * Toggles whether the current user (myUid) follows the viewed user (uid). getResponse posts both
 * ids to the attention endpoint. onResult re-enables the follow control, hides the progress dialog
 * and turns the server's result code into a toast and a button label.
 */
package com.telnevo.candybean;

import com.telnevo.candybean.base.DataCallback;
import com.telnevo.candybean.entity.RegistEntity;
import com.telnevo.candybean.util.HttpNetRequest;
import com.telnevo.candybean.util.ShowUtil;

import java.util.HashMap;
import java.util.Map;

class FollowToggleCallback implements DataCallback<RegistEntity> {
    final UserDetailsActivity activity;

    FollowToggleCallback(UserDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(RegistEntity entity) {
        // Runs before any check, so the control is usable again even when the entity is null.
        activity.followLayout.setEnabled(true);
        activity.hideDialog();
        if (entity != null) {
            if (entity.getData() != null) {
                // Label shown when the reply arrives, used in the toast: with "关注" shown, success
                // toasts "关注成功" and the label becomes "取消关注"; any other label flips to "关注".
                String actionLabel = activity.followText.getText().toString();
                String btnText = activity.followText.getText().toString()
                        .equals("关注") ? "取消关注" : "关注";
                if (entity.getData().getResult() > 0) {
                    activity.followText.setText(btnText);
                    ShowUtil.showToast(activity, actionLabel + "成功");
                } else {
                    // -1 and -2 report that a friendship already exists in one direction, and the
                    // label is left unchanged.
                    if (entity.getData().getResult() == -1) {
                        ShowUtil.showToast(
                                activity.context,
                                "关注失败，你已经是对方的好友");
                    } else {
                        // 0 is treated as a completed unfollow and sets the label to "关注";
                        // negative codes other than -1 and -2 show nothing.
                        if (entity.getData().getResult() == 0) {
                            ShowUtil.showToast(activity, "取消关注成功");
                            activity.followText.setText("关注");
                        } else {
                            if (entity.getData().getResult() == -2) {
                                ShowUtil.showToast(
                                        activity.context,
                                        "关注失败，对方已经是你的好友");
                            }
                        }
                    }
                }
            } else {
                // Only missing data gets the generic failure toast; a null entity shows nothing.
                ShowUtil.showToast(activity, "操作失败");
            }
        }
    }

    @Override
    public String getResponse() {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("myId", activity.myUid);
        map.put("userId", activity.uid);
        HttpNetRequest request = new HttpNetRequest(activity.context);
        return request.connectVerify("http://203.0.113.10/friends//android/relation!attention.do", map);
    }
}
