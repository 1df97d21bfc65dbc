/*
 * Submits the two gift ids chosen on the custom gift screen, as started by SaveGiftClickListener,
 * and handles the reply. getResponse sends the user id, with firstGiftId as appointGiftId and
 * secondGiftId as customGiftId. onResult hides the waiting dialog. On a positive result it flags
 * both gifts as set in the user preferences and closes the screen.
 */
package com.telnevo.candybean.activity.setactivity;

import android.content.SharedPreferences;

import com.telnevo.candybean.InernationalApp;
import com.telnevo.candybean.base.DataCallback;
import com.telnevo.candybean.item.AddBackEntity;
import com.telnevo.candybean.item.BackItem;
import com.telnevo.candybean.util.HttpNetRequest;
import com.telnevo.candybean.util.ShowUtil;

import java.util.HashMap;
import java.util.Map;

class GiftSubmitCallback implements DataCallback<AddBackEntity> {
    final SaveGiftClickListener owner;

    GiftSubmitCallback(SaveGiftClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onResult(AddBackEntity result) {
        owner.activity.hideDialog();
        // A null result or missing data shows nothing and leaves the screen open.
        if (result != null) {
            BackItem backItem = result.getData();
            if (backItem != null) {
                if (backItem.getResult() > 0) {
                    ShowUtil.showToast(owner.activity, "成功");
                    // Setting wishGift and customGift to 1 records that both gifts are configured.
                    // commit writes synchronously, so the flags are stored before the activity
                    // finishes.
                    SharedPreferences.Editor edit = InernationalApp
                            .getInstance().getUserPrefs().edit();
                    edit.putInt("wishGift", 1);
                    edit.putInt("customGift", 1);
                    edit.commit();
                    owner.activity.finish();
                } else {
                    ShowUtil.showToast(owner.activity, "失败");
                }
            }
        }
    }

    @Override
    public String getResponse() {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("userId", InernationalApp.getInstance().getUserId());
        // Either new id may be null when only the other gift was repicked; it goes into the map as
        // it is.
        params.put("appointGiftId", owner.activity.firstGiftId);
        params.put("customGiftId", owner.activity.secondGiftId);
        HttpNetRequest request = new HttpNetRequest();
        return request.connectVerify(
                "http://203.0.113.10/friends//android/gift!custom.do", params);
    }

}
