/*
 * Loads the user's saved partner conditions and fills the condition screen with them. getResponse
 * sends only the current user id. onResult hides the waiting dialog, walks down from the result to
 * its data and then the dating object, and writes each of the nine condition fields through the
 * activity's setFieldText. A null anywhere along that chain leaves every field as it was.
 */
package com.telnevo.candybean.activity.setactivity;

import com.telnevo.candybean.InernationalApp;
import com.telnevo.candybean.base.DataCallback;
import com.telnevo.candybean.entity.BaseEntity;
import com.telnevo.candybean.item.DataBase;
import com.telnevo.candybean.item.DatingObj;
import com.telnevo.candybean.util.HttpNetRequest;

import java.util.HashMap;
import java.util.Map;

class DatingInfoLoader implements DataCallback<BaseEntity> {
    final ConditionActivity activity;

    DatingInfoLoader(ConditionActivity conditionActivity) {
        this.activity = conditionActivity;
    }

    @Override
    public String getResponse() {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("userId", InernationalApp.getInstance().getUserId());
        // Builds the request with the activity's context and calls connect. The save call in
        // DatingSaveCallback builds HttpNetRequest without a context and calls connectVerify.
        HttpNetRequest request = new HttpNetRequest(activity.activityContext);
        return request.connect(
                "http://203.0.113.10/friends//android/show!dating.do", params);
    }

    @Override
    public void onResult(BaseEntity result) {
        activity.hideDialog();
        if (result != null) {
            if (result.getData() != null) {
                DataBase data = result.getData();
                if (data != null) {
                    DatingObj dating = data.getDatingObject();
                    if (dating != null) {
                        // The age and height strings are shown exactly as received.
                        // DatingSaveCallback later splits whatever text these fields hold on '-'
                        // to get the minimum and maximum, so the displayed format decides what
                        // gets saved.
                        activity.setFieldText(activity.ageText, dating.getAge());
                        activity.setFieldText(activity.heightText, dating.getHeight());
                        activity.setFieldText(activity.educationText,
                                dating.getEducation());
                        activity.setFieldText(activity.occupationText,
                                dating.getOccupation());
                        activity.setFieldText(activity.incomeText, dating.getIncome());
                        activity.setFieldText(activity.residenceText,
                                dating.getCurrentResidence());
                        activity.setFieldText(activity.maritalStatusText,
                                dating.getMaritalStatus());
                        activity.setFieldText(activity.houseStatusText,
                                dating.getHouseStatus());
                        activity.setFieldText(activity.purchaseSituationText,
                                dating.getPurchaseSituation());
                    }
                }
            }
        }
    }
}
