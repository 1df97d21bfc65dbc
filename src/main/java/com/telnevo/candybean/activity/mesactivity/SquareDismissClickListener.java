/*
 * Closes the host's rule dialog when pressed; ruleDialog must already have been created by the
 * host.
 */
package com.telnevo.candybean.activity.mesactivity;

import android.view.View;

class SquareDismissClickListener implements View.OnClickListener {

    final SquareActivity activity;
    
    SquareDismissClickListener(SquareActivity _host) {
        this.activity = _host;
    }

    @Override
    public void onClick(View v) {
        activity.ruleDialog.dismiss();
    }
}
