/*
 * Loads the user's current appointment and custom gifts for the custom gift screen. getResponse
 * sends the user id, and onResult hides the waiting dialog. For each gift, it either shows the
 * hint when the gift is missing, or hides the hint, stores the gift id as the saved id that
 * SaveGiftClickListener compares against, shows the price with the 糖果 unit and loads the image. If
 * either gift is missing, the activity's tip dialog is shown afterwards.
 */
package com.telnevo.candybean.activity.setactivity;

import android.view.View;

import com.telnevo.candybean.InernationalApp;
import com.telnevo.candybean.base.DataCallback;
import com.telnevo.candybean.entity.WishGiftEntity;
import com.telnevo.candybean.item.WishGiftItem;
import com.telnevo.candybean.util.HttpNetRequest;

import java.util.HashMap;
import java.util.Map;

class WishGiftLoader implements DataCallback<WishGiftEntity> {
    final CustomManageActivity activity;

    WishGiftLoader(CustomManageActivity activity) {
        this.activity = activity;
    }

    @Override
    public String getResponse() {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("userId", InernationalApp.getInstance().getUserId());
        HttpNetRequest request = new HttpNetRequest(activity.context);
        return request.connect("http://203.0.113.10/friends//android/gift!setcustom.do", params);
    }

    @Override
    public void onResult(WishGiftEntity result) {
        activity.hideDialog();
        // A null result or missing data only hides the dialog; hints and saved ids keep their
        // previous state.
        if (result != null) {
            WishGiftItem item = result.getData();
            if (item != null) {
                // A missing gift does not set its saved id, so SaveGiftClickListener treats that
                // gift as unset unless a new one is picked.
                if (item.getAppointmentGift() == null) {
                    activity.firstGiftHint
                            .setVisibility(View.VISIBLE);
                } else {
                    // INVISIBLE keeps the hint's layout space, so the row does not shift when the
                    // hint is hidden.
                    activity.firstGiftHint
                            .setVisibility(View.INVISIBLE);
                    activity.savedFirstGiftId = item
                            .getAppointmentGift().getId();
                    activity.firstGiftPrice
                            .setText(item
                                    .getAppointmentGift()
                                    .getPrice()
                                    + "糖果");
                    // The gift's image path is appended to a fixed image host before loading.
                    activity.imageLoader
                            .displayImage(
                                    "http://www.giftimages.example/"
                                            + item.getAppointmentGift()
                                                    .getGiftImg(),
                                    activity.firstGiftImage);
                }
                if (item.getCustomGift() == null) {
                    activity.secondGiftHint
                            .setVisibility(View.VISIBLE);
                } else {
                    activity.secondGiftHint
                            .setVisibility(View.INVISIBLE);
                    activity.savedSecondGiftId = item
                            .getCustomGift().getId();
                    activity.secondGiftPrice
                            .setText(item.getCustomGift().getPrice()
                                    + "糖果");
                    activity.imageLoader
                            .displayImage(
                                    "http://www.giftimages.example/"
                                            + item.getCustomGift()
                                                    .getGiftImg(),
                                    activity.secondGiftImage);
                }
                // One missing gift is enough to show the tip; when both gifts are present, no
                // dialog appears.
                if (item.getAppointmentGift() == null
                        || item.getCustomGift() == null) {
                    activity.showTipDialog();
                }
            }
        }
    }
}
