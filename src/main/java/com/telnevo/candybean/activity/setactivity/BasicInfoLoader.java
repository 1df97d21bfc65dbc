/*
 * Fetches the user's basic profile and fills the JBZLActivity form with it. getResponse sends the
 * app's current user id and returns the raw response text. onResult receives the parsed
 * BaseEntity, hides the activity's progress dialog, and copies specialty, hobby, disposition and
 * residence into their views. Empty values in the text fields get the placeholder string, and
 * BasicInfoSaver checks for that same string when it sends the form back.
 */
package com.telnevo.candybean.activity.setactivity;

import android.text.TextUtils;

import com.telnevo.candybean.InernationalApp;
import com.telnevo.candybean.base.DataCallback;
import com.telnevo.candybean.entity.BaseEntity;
import com.telnevo.candybean.item.BasicData;
import com.telnevo.candybean.item.DataBase;
import com.telnevo.candybean.util.HttpNetRequest;

import java.util.HashMap;
import java.util.Map;

class BasicInfoLoader implements DataCallback<BaseEntity> {
    final JBZLActivity activity;

    BasicInfoLoader(JBZLActivity activity) {
        this.activity = activity;
    }

    @Override
    public String getResponse() {
        Map<String, Object> params = new HashMap<>();
        params.put("userId", InernationalApp.getInstance().getUserId());
        return new HttpNetRequest(this.activity.context)
                .connect("http://203.0.113.10/friends//android/show!basic.do", params);
    }

    @Override
    public void onResult(BaseEntity entity) {
        this.activity.hideDialog();
        // A null entity, data block or BasicData leaves every field as it was, but the dialog is
        // still hidden.
        if (entity != null) {
            DataBase database = entity.getData();

            if (database != null) {
                BasicData data = database.getBasicData();
                if (data != null) {
                    this.activity.specialtyText.setText(TextUtils.isEmpty(data.getSpecialty()) ? "暂未填写" : data.getSpecialty());

                    // An empty hobby leaves the input empty with its "暂未填写" hint.
                    this.activity.hobbyInput.setText(data.getHobby());

                    this.activity.dispositionText.setText(TextUtils.isEmpty(data.getDisposition()) ? "暂未填写" : data.getDisposition());

                    this.activity.residenceText.setText(TextUtils.isEmpty(data.getCurrentResidence()) ? "暂未填写" : data.getCurrentResidence());
                }
            }
        }
        this.activity.hideDialog();
    }
}
