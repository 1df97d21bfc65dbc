/*
 * Saves the LiveActivity living-condition form. getResponse sends smoking, drinking and rest time
 * with the user id through the verified request. onResult shows a success toast and closes the
 * activity when the result is positive; otherwise it shows a failure toast.
 */
package com.telnevo.candybean.activity.setactivity;

import com.telnevo.candybean.InernationalApp;
import com.telnevo.candybean.base.DataCallback;
import com.telnevo.candybean.entity.BaseEntity;
import com.telnevo.candybean.util.HttpNetRequest;
import com.telnevo.candybean.util.ShowUtil;

import java.util.HashMap;
import java.util.Map;

class LivingConditionSaver implements DataCallback<BaseEntity> {
    final LiveActivity activity;

    LivingConditionSaver(LiveActivity activity) {
        this.activity = activity;
    }

    @Override
    public String getResponse() {
        Map<String, Object> params = new HashMap<>();
        params.put("userId", InernationalApp.getInstance().getUserId());
        // Smoking is sent as null when its text compares equal to the activity's placeholderText.
        // Drinking and rest time are always sent trimmed, whatever they contain.
        params.put("livingCondition.isSmoking", this.activity.placeholderText.equals(this.activity.smokingText
                .getText()) ? null : this.activity.smokingText.getText());

        params.put("livingCondition.isDrinkWine", this.activity.drinkingText.getText().toString().trim());
        params.put("livingCondition.restTime", this.activity.restTimeText.getText().toString().trim());
        return new HttpNetRequest(this.activity.context)
                .connectVerify("http://203.0.113.10/friends//android/update!condition.do", params);
    }

    @Override
    public void onResult(BaseEntity entity) {
        // A null entity or data block shows no toast and leaves the screen open.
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
