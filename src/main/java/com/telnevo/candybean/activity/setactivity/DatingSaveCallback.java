/*
 * Saves the partner conditions entered on the condition screen. getResponse reads each field's
 * text, splits the age and height texts on '-' into minimum and maximum, and stores those parts
 * and the income back into the activity. It then sends them with the user id under datingObject
 * keys. onResult toasts and finishes the activity when the server result is positive.
 */
package com.telnevo.candybean.activity.setactivity;

import android.text.TextUtils;

import com.telnevo.candybean.InernationalApp;
import com.telnevo.candybean.base.DataCallback;
import com.telnevo.candybean.entity.BaseEntity;
import com.telnevo.candybean.util.HttpNetRequest;
import com.telnevo.candybean.util.ShowUtil;

import java.util.HashMap;
import java.util.Map;

class DatingSaveCallback implements DataCallback<BaseEntity> {
    final ConditionActivity activity;

    DatingSaveCallback(ConditionActivity conditionActivity) {
        this.activity = conditionActivity;
    }

    @Override
    public String getResponse() {
        Map<String, Object> params = new HashMap<String, Object>();
        String income = activity.incomeText.getText().toString().trim();
        String height = activity.heightText.getText().toString().trim();
        String[] heights = height.split("-");
        // All four bounds are cleared first, so a field without a range sends an empty value
        // rather than a bound left over from an earlier pick.
        activity.ageMin = "";
        activity.ageMax = "";
        activity.heightMin = "";
        activity.heightMax = "";
        // A text with no '-' splits into one element, so heights[1] throws and is caught after
        // heightMin has already taken the whole text. For example, "170" leaves heightMin as 170
        // and heightMax empty, and "170-" is sent. An empty text leaves both bounds empty.
        try {
            activity.heightMin = heights[0];
            activity.heightMax = heights[1];
        } catch (Exception e) {
            // no range set: keep the values empty
        }
        try {
            // Splits age the same way; for example, "不限-30" gives ageMin 不限 and ageMax 30.
            String age[] = activity.ageText.getText().toString().split("-");
            activity.ageMin = age[0];
            activity.ageMax = age[1];
        } catch (Exception e) {
            // no range set: keep the values empty
        }
        activity.income = income;
        params.put("userId", InernationalApp.getInstance().getUserId());
        // Sends an empty string when no minimum was found; otherwise it sends the parts joined
        // again as min-max.
        params.put("datingObject.age",
                TextUtils.isEmpty(activity.ageMin) ? "" : activity.ageMin + "-"
                        + activity.ageMax);
        params.put("datingObject.height",
                TextUtils.isEmpty(activity.heightMin) ? "" : activity.heightMin + "-"
                        + activity.heightMax);
        params.put("datingObject.education", activity.educationText.getText()
                .toString().trim());
        params.put("datingObject.income", activity.income);
        params.put("datingObject.occupation", activity.occupationText
                .getText().toString().trim());
        params.put("datingObject.currentResidence", activity.residenceText
                .getText().toString().trim());
        params.put("datingObject.maritalStatus", activity.maritalStatusText.getText()
                .toString().trim());
        params.put("datingObject.houseStatus",
                activity.houseStatusText.getText().toString().trim());
        params.put("datingObject.purchaseSituation", activity.purchaseSituationText
                .getText().toString().trim());
        // Built without a context and sent through connectVerify, unlike the load call in
        // DatingInfoLoader.
        HttpNetRequest request = new HttpNetRequest();
        return request.connectVerify(
                "http://203.0.113.10/friends//android/update!dating.do", params);
    }

    @Override
    public void onResult(BaseEntity result) {
        // A null result or missing data shows no toast, and the screen stays open.
        if (result != null) {
            if (result.getData() != null) {
                if (result.getData().getResult() > 0) {
                    ShowUtil.showToast(activity, "保存成功！");
                    activity.finish();
                    return;
                }
                ShowUtil.showToast(activity, "保存失败！");
            }
        }
    }
}
