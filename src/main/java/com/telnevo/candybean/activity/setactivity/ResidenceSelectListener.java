/*
 * Receives the area chosen in the area select dialog and writes it into the residence field.
 * DatingSaveCallback later sends that field as currentResidence.
 */
package com.telnevo.candybean.activity.setactivity;

import com.telnevo.candybean.CustomWheelWidget.AreaSelectDialog.OnAreaSelectedListener;

class ResidenceSelectListener implements OnAreaSelectedListener {
    final ConditionActivity activity;

    ResidenceSelectListener(ConditionActivity conditionActivity) {
        this.activity = conditionActivity;
    }

    @Override
    public void OnSelected(String area) {
        activity.residenceText.setText(area);
    }
}
