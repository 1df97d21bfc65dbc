/*
 * Saves GeXingActivity's personality profile. getResponse sends the user id and six form fields
 * through the verified request and returns the response. onResult turns the server's result into a
 * toast.
 */
package com.telnevo.candybean.activity.setactivity;

import com.telnevo.candybean.InernationalApp;
import com.telnevo.candybean.base.DataCallback;
import com.telnevo.candybean.entity.BaseEntity;
import com.telnevo.candybean.util.HttpNetRequest;
import com.telnevo.candybean.util.ShowUtil;

import java.util.HashMap;
import java.util.Map;

class PersonalityInfoSaver implements DataCallback<BaseEntity> {
    final GeXingActivity activity;

    PersonalityInfoSaver(GeXingActivity activity) {
        this.activity = activity;
    }

    @Override
    public String getResponse() {
        Map<String, Object> params = new HashMap<>();
        params.put("userId", InernationalApp.getInstance().getUserId());
        // Each field is trimmed and sent as is. Unlike BasicInfoSaver there is no placeholder
        // check, so an empty field goes up as an empty string.
        params.put("personalityInformation.figure", this.activity.figureText.getText().toString().trim());
        params.put("personalityInformation.clothing", this.activity.clothingText.getText().toString().trim());
        params.put("personalityInformation.disposition", this.activity.dispositionText.getText().toString().trim());
        params.put("personalityInformation.specialty", this.activity.specialtyText.getText().toString().trim());
        params.put("personalityInformation.recentPlanning", this.activity.recentPlanningInput.getText().toString().trim());
        params.put("personalityInformation.friendEyes", this.activity.friendEyesText.getText().toString().trim());
        return new HttpNetRequest(this.activity.context)
                .connectVerify("http://203.0.113.10/friends//android/update!information.do", params);
    }

    @Override
    public void onResult(BaseEntity entity) {
        // A positive result shows a success toast and closes the screen, and zero or below shows a
        // failure toast. A null entity or data block shows nothing and keeps the screen open.
        if ((entity != null) && (entity.getData() != null)) {
            if (entity.getData().getResult() > 0) {
                ShowUtil.showToast(this.activity, "保存成功！");
                this.activity.finish();
            } else {
                ShowUtil.showToast(this.activity, "保存失败！");
            }
        }
    }
}
