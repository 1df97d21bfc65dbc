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
        Log.d("gift", activity.firstGiftName + "\n"
                + activity.firstGiftId + "\n"
                + activity.secondGiftName + "\n"
                + activity.secondGiftId);
        if (activity.secondGiftName == null
                && activity.secondGiftId == null) {
            ShowUtil.showToast(activity, "订制视频和录音的两个礼物都需要选择！");
            return;
        } else if (activity.firstGiftId == null
                && activity.firstGiftName == null) {
            ShowUtil.showToast(activity, "订制视频和录音的两个礼物都需要选择！");
            return;
        } else if (activity.firstGiftId == null
                && activity.secondGiftId == null) {
            if (activity.firstGiftName != null
                    && activity.secondGiftName != null) {
                ShowUtil.showToast(activity, "你没有修改任何礼物设置");
                return;
            } else {
                ShowUtil.showToast(activity, "订制视频和录音的两个礼物都需要选择！");
                return;
            }
        } else {
            if ((activity.firstGiftId == null && activity.secondGiftId
                    .equals(activity.secondGiftName))) {
                ShowUtil.showToast(activity, "你没有修改任何礼物设置");
                return;
            } else if (activity.secondGiftId == null
                    && activity.firstGiftId.equals(activity.firstGiftName)) {
                ShowUtil.showToast(activity, "你没有修改任何礼物设置");
                return;
            } else if (activity.firstGiftId != null
                    && activity.secondGiftId != null
                    && activity.secondGiftId.equals(activity.secondGiftName)
                    && activity.firstGiftId.equals(activity.firstGiftName)) {
                ShowUtil.showToast(activity, "你没有修改任何礼物设置");
                return;
            } else {
                if (!(activity.firstGiftName == activity.firstGiftId && activity.secondGiftName == activity.secondGiftId)) {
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
