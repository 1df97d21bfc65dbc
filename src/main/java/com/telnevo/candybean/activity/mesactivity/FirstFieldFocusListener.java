/*
 * Clears the hint of PersonalTailorDetailActivity's dream input once that field gains focus; this
 * listener does not put the hint back when focus leaves.
 */
package com.telnevo.candybean.activity.mesactivity;

import android.view.View;

class FirstFieldFocusListener implements View.OnFocusChangeListener {
    final PersonalTailorDetailActivity activity;
    
    FirstFieldFocusListener(final PersonalTailorDetailActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            this.activity.dreamInput.setHint("");
        }
    }
}
