/*
 * Confirms an age range picked in the range picker for the condition screen. It copies both ends
 * into ageMin and ageMax, shows them in ageText and closes the picker. If the range is reversed,
 * the picker stays open and a toast is shown.
 */
package com.telnevo.candybean.activity.setactivity;

import android.view.View;
import android.widget.Toast;

import com.telnevo.candybean.dialog.RangePickerDialog;

class AgeRangeClickListener implements View.OnClickListener {
    final ConditionActivity activity;
    private final RangePickerDialog picker;

    AgeRangeClickListener(ConditionActivity conditionActivity,
            RangePickerDialog picker) {
        this.activity = conditionActivity;
        this.picker = picker;
    }

    @Override
    public void onClick(View v) {
        activity.ageMin = picker.getStartValue();
        activity.ageMax = picker.getEndValue();
        // If either end is 不限, the numeric check is skipped, since Integer.parseInt would throw on
        // that text. The text is then shown as start-end, for example 不限-30.
        if ("不限".equals(activity.ageMin)) {
            activity.ageText.setText(activity.ageMin + "-"
                    + activity.ageMax);
            picker.close();
        } else if ("不限".equals(activity.ageMax)) {
            activity.ageText.setText(activity.ageMin + "-"
                    + activity.ageMax);
            picker.close();
        } else if (Integer.parseInt(activity.ageMin) <= Integer
                .parseInt(activity.ageMax)) {
            activity.ageText.setText(picker.getRangeText());
            picker.close();
        } else {
            Toast.makeText(activity.activityContext, "必须为一个前面年龄小，后面年龄大的区间！",
                    1000).show();
        }
    }
}
