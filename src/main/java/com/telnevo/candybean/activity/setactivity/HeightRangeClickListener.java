/*
 * Confirms a height range picked in the range picker for the condition screen. It copies both ends
 * into heightMin and heightMax, shows them in heightText and closes the picker. If the range is
 * reversed, the picker stays open and a toast is shown.
 */
package com.telnevo.candybean.activity.setactivity;

import android.view.View;
import android.widget.Toast;

import com.telnevo.candybean.dialog.RangePickerDialog;

class HeightRangeClickListener implements View.OnClickListener {
    final ConditionActivity activity;
    private final RangePickerDialog picker;

    HeightRangeClickListener(ConditionActivity conditionActivity,
            RangePickerDialog picker) {
        this.activity = conditionActivity;
        this.picker = picker;
    }

    @Override
    public void onClick(View v) {
        activity.heightMin = picker.getStartValue();
        activity.heightMax = picker.getEndValue();
        // If either end is 不限, the numeric check is skipped, since Integer.parseInt would throw on
        // that text. The text is then shown as start-end, for example 160-不限.
        if ("不限".equals(activity.heightMin)) {
            activity.heightText.setText(activity.heightMin + "-"
                    + activity.heightMax);
            picker.close();
        } else if ("不限".equals(activity.heightMax)) {
            activity.heightText.setText(activity.heightMin + "-"
                    + activity.heightMax);
            picker.close();
        } else if (Integer.parseInt(activity.heightMin) <= Integer
                .parseInt(activity.heightMax)) {
            activity.heightText.setText(picker.getRangeText());
            picker.close();
        } else {
            Toast.makeText(activity.activityContext, "必须为一个前面矮，后面高的身高区间！",
                    1000).show();
        }
    }
}
