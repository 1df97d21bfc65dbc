/*
 * Tells the server the user's new head image name and, on success, shows and stores it.
 * getResponse posts the user id and the image name through connectVerify. onResult treats a result
 * above zero as success. It then loads the image from the storage host into the avatar view, saves
 * the name under "head" in the "user" preferences and shows a toast.
 */
package com.telnevo.candybean.activity.setactivity;

import android.content.Context;
import android.content.SharedPreferences;

import com.telnevo.candybean.base.DataCallback;
import com.telnevo.candybean.entity.RegistEntity;
import com.telnevo.candybean.item.DataItem;
import com.telnevo.candybean.util.HttpNetRequest;
import com.telnevo.candybean.util.ShowUtil;

import java.util.HashMap;
import java.util.Map;

class HeadImageUploadTask implements DataCallback<RegistEntity> {
    final UserPersonalInformationActivity activity;
    private final String headImg;

    HeadImageUploadTask(UserPersonalInformationActivity activity, String headImg) {
        this.activity = activity;
        this.headImg = headImg;
    }

    @Override
    public String getResponse() {
        Map<String, Object> data = new HashMap<String, Object>();
        data.put("userId", activity.userIdText);
        data.put("optimization.headImg", headImg);
        return new HttpNetRequest(activity.context).connectVerify("http://203.0.113.10/friends//android/update!upHeadImg.do", data);
    }

    @Override
    public void onResult(RegistEntity result) {
        // A null entity, null data, or a result of zero or below leaves the screen and the
        // preferences unchanged, with no message.
        if (result != null && result.getData() != null) {
            DataItem dataItem = result.getData();
            if (dataItem.getResult() > 0) {
                // update success
                activity.imageLoader.displayImage("http://storage.example/"+headImg,activity.avatarView);

                SharedPreferences.Editor userPrefs = activity.getSharedPreferences("user",
                        Context.MODE_PRIVATE).edit();
                userPrefs.putString("head", headImg);
                // commit writes synchronously and returns whether the write succeeded; that value
                // is not checked here.
                userPrefs.commit();
                ShowUtil.showToast(activity, "上传成功");
            }
        }
    }
}
