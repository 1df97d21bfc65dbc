/*
 * Checks the gift choices on the custom gift screen before saving. Each gift has a saved id,
 * filled in by WishGiftLoader, and a new id, which the code treats as "not repicked" when null. A
 * gift counts as set when either id is present. The click refuses when a gift is unset or nothing
 * has changed; otherwise it shows the waiting dialog, disables submit and sends the request
 * through GiftSubmitCallback.
 */
package com.telnevo.candybean.activity.setactivity;

import android.util.Log;
import android.view.View;

import com.telnevo.candybean.base.DataLoader;
import com.telnevo.candybean.item.AddBackEntity;
import com.telnevo.candybean.util.ShowUtil;

class SaveGiftClickListener implements View.OnClickListener {
    final CustomManageActivity activity;

    SaveGiftClickListener(CustomManageActivity customManageActivity) {
        this.activity = customManageActivity;
    }

    @Override
    public void onClick(View v) {
        Log.d("gift", activity.savedFirstGiftId + "\n"
                + activity.firstGiftId + "\n"
                + activity.savedSecondGiftId + "\n"
                + activity.secondGiftId);
        // Each gift must have either a saved id or a new id. For example, a saved first gift with
        // nothing at all for the second stops here.
        if (activity.savedSecondGiftId == null
                && activity.secondGiftId == null) {
            ShowUtil.showToast(activity, "订制视频和录音的两个礼物都需要选择！");
            return;
        } else if (activity.firstGiftId == null
                && activity.savedFirstGiftId == null) {
            ShowUtil.showToast(activity, "订制视频和录音的两个礼物都需要选择！");
            return;
        } else if (activity.firstGiftId == null
                && activity.secondGiftId == null) {
            // Neither gift was repicked. Because both earlier checks passed, both saved ids are
            // present, so nothing changed.
            if (activity.savedFirstGiftId != null
                    && activity.savedSecondGiftId != null) {
                ShowUtil.showToast(activity, "你没有修改任何礼物设置");
                return;
            } else {
                ShowUtil.showToast(activity, "订制视频和录音的两个礼物都需要选择！");
                return;
            }
        } else {
            // At this point at least one new id is non-null, so the equals call is on a present
            // value. A single new pick equal to its saved id, with the other gift untouched,
            // counts as no change.
            if ((activity.firstGiftId == null && activity.secondGiftId
                    .equals(activity.savedSecondGiftId))) {
                ShowUtil.showToast(activity, "你没有修改任何礼物设置");
                return;
            } else if (activity.secondGiftId == null
                    && activity.firstGiftId.equals(activity.savedFirstGiftId)) {
                ShowUtil.showToast(activity, "你没有修改任何礼物设置");
                return;
            } else if (activity.firstGiftId != null
                    && activity.secondGiftId != null
                    && activity.secondGiftId.equals(activity.savedSecondGiftId)
                    && activity.firstGiftId.equals(activity.savedFirstGiftId)) {
                ShowUtil.showToast(activity, "你没有修改任何礼物设置");
                return;
            } else {
                if (!(activity.savedFirstGiftId == activity.firstGiftId && activity.savedSecondGiftId == activity.secondGiftId)) {
                    // Submit is disabled while waiting, so repeated taps do not send the request
                    // again.
                    activity.showWaiting();
                    activity.submitButton.setEnabled(false);
                    DataLoader<AddBackEntity> loader = new DataLoader<AddBackEntity>(
                            activity);
                    loader.requestJson(new GiftSubmitCallback(this),
                            AddBackEntity.class);
                }
            }
        }
    }
}
