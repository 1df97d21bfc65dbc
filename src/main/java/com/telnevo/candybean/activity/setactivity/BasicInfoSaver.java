/*
 * Submits the edited basic profile from JBZLActivity and reports the outcome. getResponse reads
 * the four form fields, sends them with the user id through the verified request, and returns the
 * response. onResult hides the progress dialog. On a positive result it shows a success toast and
 * closes the activity; otherwise it shows a failure toast.
 */
package com.telnevo.candybean.activity.setactivity;

import com.telnevo.candybean.InernationalApp;
import com.telnevo.candybean.base.DataCallback;
import com.telnevo.candybean.entity.BaseEntity;
import com.telnevo.candybean.util.HttpNetRequest;
import com.telnevo.candybean.util.ShowUtil;

import java.util.HashMap;
import java.util.Map;

class BasicInfoSaver implements DataCallback<BaseEntity> {
    final JBZLActivity activity;

    BasicInfoSaver(JBZLActivity activity) {
        this.activity = activity;
    }

    @Override
    public String getResponse() {
        Map<String, Object> params = new HashMap<>();
        params.put("userId", InernationalApp.getInstance().getUserId());
        // When a field's text compares equal to the placeholder string, null is sent; any other
        // value is sent as the view's CharSequence.
        params.put("basicData.specialty", "暂未填写".equals(this.activity.specialtyText.getText()) ? null : this.activity.specialtyText.getText());

        params.put("basicData.disposition", "暂未填写".equals(this.activity.dispositionText.getText()) ? null : this.activity.dispositionText.getText());

        params.put("basicData.hobby", "暂未填写".equals(this.activity.hobbyInput.getText()) ? null : this.activity.hobbyInput.getText());

        params.put("basicData.currentResidence", "暂未填写".equals(this.activity.residenceText.getText()) ? null : this.activity.residenceText.getText());

        return new HttpNetRequest(this.activity.context)
                .connectVerify("http://203.0.113.10/friends//android/update!basic.do", params);
    }

    @Override
    public void onResult(BaseEntity entity) {
        this.activity.hideDialog();
        // A null entity or data block shows no toast and leaves the screen open. A result of 0 or
        // below counts as a failure.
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
