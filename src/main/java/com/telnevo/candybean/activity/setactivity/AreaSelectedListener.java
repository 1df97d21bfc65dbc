/*
 * Takes the area picked in the wheel dialog that AreaSelectClickListener opens and writes it
 * straight into JBZLActivity's residence field.
 */
package com.telnevo.candybean.activity.setactivity;

import com.telnevo.candybean.CustomWheelWidget.AreaSelectDialog.OnAreaSelectedListener;

class AreaSelectedListener implements OnAreaSelectedListener {
    final AreaSelectClickListener parent;

    AreaSelectedListener(AreaSelectClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void OnSelected(String area) {
        this.parent.activity.residenceText.setText(area);
    }
}
