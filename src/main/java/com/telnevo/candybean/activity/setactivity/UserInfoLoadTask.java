/*
 * Loads the signed-in user's profile and fills the personal information screen from it.
 * getResponse posts the app-wide user id to the profile endpoint. onResult first hides the
 * activity's dialog. Then, if the entity, its data and its user are all present, it writes the
 * profile into the activity's views and photo and video adapters. Finally it saves part of the
 * profile to the app's user preferences.
 */
package com.telnevo.candybean.activity.setactivity;

import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.View;

import com.telnevo.candybean.InernationalApp;
import com.telnevo.candybean.R;
import com.telnevo.candybean.base.DataCallback;
import com.telnevo.candybean.entity.BaseEntity;
import com.telnevo.candybean.item.DataBase;
import com.telnevo.candybean.item.UserInfo;
import com.telnevo.candybean.util.HttpNetRequest;
import com.telnevo.candybean.util.Utils;

import java.util.HashMap;
import java.util.Map;

class UserInfoLoadTask implements DataCallback<BaseEntity> {
    final UserPersonalInformationActivity activity;

    UserInfoLoadTask(UserPersonalInformationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(BaseEntity result) {
        // This runs before any null check, so the dialog closes even when the result is null.
        activity.hideDialog();
        if (result != null) {
            DataBase db = result.getData();
            // Missing data or a missing user returns quietly, leaving every view and preference as
            // it was.
            if (db == null) {
                return;
            }

            UserInfo ui = db.getUser();
            if (ui == null) {
                return;
            }

            // userId
            activity.idText.setText("ID:" + ui.getUserID());

            // nickName
            activity.nameText.setText(ui.getNickName() + "");

            // gender
            activity.genderIcon.setImageResource(ui.getGender() == 0 ? R.drawable.nvshengfuhaos : R.drawable.nanshengfuhaos);

            // age
            activity.ageText.setText(Utils.getTimeDurationbyyear(ui.getBirthday()) + "岁");

            // head
            activity.imageLoader.displayImage("http://storage.example/" + ui.getHeadImg(), activity.avatarView);

            // credit degree
            activity.creditText.setText("信用度:" + ui.getCreditDegree() + "分");

            // signature
            activity.signatureText.setText(TextUtils.isEmpty(ui.getSignature()) ? "暂无签名" : ui
                    .getSignature());

            // appointmentgift
            if (ui.getAppointmentGift() == null) {
                // Without an appointment gift only the placeholder icon is set.
                // appointmentGiftPriceText is left with whatever text it already had.
                activity.giftIconOne.setImageResource(R.drawable.gift_unset);
            } else {
                // Gift images come from a different host than the avatar; the gift's image path is
                // appended to that fixed prefix.
                activity.imageLoader.displayImage("http://www.gifts.example/" + ui.getAppointmentGift().getGiftImg(), activity.giftIconOne);
                activity.appointmentGiftPriceText.setText(ui.getAppointmentGift().getPrice() + "糖果");
            }

            // customgift
            if (ui.getCustomGift() == null) {
                // The custom gift follows the same pattern, with its own placeholder, image view
                // and price view.
                activity.giftIconTwo.setImageResource(R.drawable.gift_unset2);
            } else {
                activity.imageLoader.displayImage("http://www.gifts.example/" + ui.getCustomGift().getGiftImg(), activity.giftIconTwo);
                activity.customGiftPriceText.setText(ui.getCustomGift().getPrice() + "糖果");
            }

            // Photos fill photoAdapter and videos fill videoAdapter. When a list is non-empty it is
            // cleared first, so a reload does not duplicate items.
            if (ui.getPhotoSize() > 0) {
                activity.photoAdapter.clear();
                activity.noPhotosLayout.setVisibility(View.GONE);
                // The count comes from getPhotoSize and is set before the images are handed over.
                activity.photoAdapter.setPhotoCount(ui.getPhotoSize());
                activity.photoAdapter.setImages(ui.getPhoto());
            } else {
                activity.noPhotosLayout.setVisibility(View.VISIBLE);
            }

            if (ui.getVideoSize() > 0) {
                activity.videoAdapter.clearVideos();
                activity.noVideosLayout.setVisibility(View.GONE);
                // The count comes from getVideoSize and is set before the video list, matching the
                // photo branch.
                activity.videoAdapter.setVideoCount(ui.getVideoSize());
                activity.videoAdapter.setVideos(ui.getVideo());
            } else {
                activity.noVideosLayout.setVisibility(View.VISIBLE);
            }

            // The preferences are written last, after every view has been updated, in one commit.
            SharedPreferences.Editor edit = InernationalApp.getInstance().getUserPrefs().edit();
            edit.putString("usersign", ui.getSignature()); // 个性签名
            edit.putString("head", ui.getHeadImg());
            edit.putString("name", ui.getNickName());
            // The user id is stored as a long, while the other keys hold strings and ints.
            edit.putLong("userId", ui.getUserID());
            edit.putString("head", ui.getHeadImg());
            // The gift flags store 1 when the gift exists and 0 otherwise. A user with an
            // appointment gift but no custom gift gets wishGift 1 and customGift 0.
            edit.putInt("wishGift", ui.getAppointmentGift() == null ? 0 : 1);
            edit.putInt("customGift", ui.getCustomGift() == null ? 0 : 1);
            edit.commit();
        }
    }

    @Override
    public String getResponse() {
        Map<String, Object> data = new HashMap<String, Object>();
        // The id comes from the app singleton, not from the activity's userIdText used by the
        // update tasks.
        data.put("userId", InernationalApp.getInstance().getUserId());
        // This uses connect rather than connectVerify and returns the raw reply for the loader to
        // parse into a BaseEntity.
        return new HttpNetRequest(activity.context).connect("http://203.0.113.10/friends//android/show!user.do", data);
    }
}
