/*
 * Toggles the first group of the host's schedule list on each press.
 */
package com.telnevo.candybean.activity.mesactivity;

import android.view.View;

class ExpandGroupClickListener implements View.OnClickListener {

    final TailorManagerActivity activity;
    
    ExpandGroupClickListener(TailorManagerActivity _host) {
        this.activity = _host;
    }

    @Override
    public void onClick(View view) {
        // expandGroup returns false when group 0 is already open, so pressing an open group
        // collapses it instead.
        if (!activity.scheduleList.expandGroup(0)) { // 收起
            activity.scheduleList.collapseGroup(0);
        }
    }
}
