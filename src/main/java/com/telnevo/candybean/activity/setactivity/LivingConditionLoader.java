/*
 * Fetches the user's living conditions for LiveActivity. getResponse sends the app's user id and
 * returns the raw response. onResult hides the progress dialog and copies the three values from
 * the LivingCondition block into the form.
 */
package com.telnevo.candybean.activity.setactivity;

import com.telnevo.candybean.InernationalApp;
import com.telnevo.candybean.base.DataCallback;
import com.telnevo.candybean.entity.BaseEntity;
import com.telnevo.candybean.item.DataBase;
import com.telnevo.candybean.item.LivingCondition;
import com.telnevo.candybean.util.HttpNetRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * Loads the living condition data into the form's rest time, smoking and drinking texts.
 */
class LivingConditionLoader implements DataCallback<BaseEntity> {
    final LiveActivity activity;

    LivingConditionLoader(LiveActivity activity) {
        this.activity = activity;
    }

    @Override
    public String getResponse() {
        Map<String, Object> params = new HashMap<>();
        params.put("userId", InernationalApp.getInstance().getUserId());
        return new HttpNetRequest(this.activity.context)
                .connect("http://203.0.113.10/friends//android/show!condition.do", params);
    }

    @Override
    public void onResult(BaseEntity entity) {
        this.activity.hideDialog();
        // A null entity, data block or LivingCondition leaves all three fields unchanged.
        if (entity != null) {
            DataBase database = entity.getData();

            if (database != null) {
                LivingCondition data = database.getLivingCondition();
                if (data != null) {
                    // Unlike BasicInfoLoader, no placeholder is substituted here, so a null or
                    // empty value simply blanks the field.
                    this.activity.smokingText.setText(data.getIsSmoking());

                    this.activity.restTimeText.setText(data.getRestTime());

                    this.activity.drinkingText.setText(data.getIsDrinkWine());
                }
            }
        }
        this.activity.hideDialog();
    }
}
