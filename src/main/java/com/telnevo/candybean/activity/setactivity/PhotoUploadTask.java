/*
 * Reports an uploaded image path to the photo endpoint. getResponse posts the user id and the path
 * through connectVerify. onResult shows a toast and calls loadUserInfo when the data result is
 * above zero.
 */
package com.telnevo.candybean.activity.setactivity;

import com.telnevo.candybean.base.DataCallback;
import com.telnevo.candybean.entity.RegistEntity;
import com.telnevo.candybean.item.DataItem;
import com.telnevo.candybean.util.HttpNetRequest;
import com.telnevo.candybean.util.ShowUtil;

import java.util.HashMap;
import java.util.Map;

class PhotoUploadTask implements DataCallback<RegistEntity> {
    final UserPersonalInformationActivity activity;
    private final String imagePath;

    PhotoUploadTask(UserPersonalInformationActivity activity, String imagePath) {
        this.activity = activity;
        this.imagePath = imagePath;
    }

    @Override
    public void onResult(RegistEntity result) {
        if (result != null) {
            DataItem dataItem = result.getData();
            if (dataItem != null) {
                if (dataItem.getResult() > 0) {
                    ShowUtil.showToast(activity.context, "上传成功");
                    activity.loadUserInfo();
                }
            }
        }
        // Asks for garbage collection after every result, including null entities and failed
        // results; the JVM may ignore the request.
        System.gc();
    }

    @Override
    public String getResponse() {
        Map<String, Object> data = new HashMap<String, Object>();
        data.put("userId", activity.userIdText);
        data.put("image.imagePath", imagePath);

        return new HttpNetRequest(activity.context).connectVerify("http://203.0.113.10/friends//android/photo!photo.do", data);
    }
}
