/*
 * Counterpart of FirstFieldFocusListener for the performance input: gaining focus empties its
 * hint, and this listener puts nothing back when focus moves away.
 */
package com.telnevo.candybean.activity.mesactivity;

import android.view.View;

class SecondFieldFocusListener implements View.OnFocusChangeListener {
    final PersonalTailorDetailActivity activity;
    
    SecondFieldFocusListener(final PersonalTailorDetailActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            this.activity.performInput.setHint("");
        }
    }
}
