package com.telnevo.candybean.activity.mesactivity;

import android.content.DialogInterface;

import com.telnevo.candybean.InernationalApp;

/**
 * Carries the position and id captured at long-press time into the delete request.
 */
class CustomDeleteConfirmListener implements DialogInterface.OnClickListener {

    final CustomActivity activity;

    private final int position;
    private final String itemId;


    CustomDeleteConfirmListener(CustomActivity activity, int position, String itemId) {
        this.activity = activity;
        this.position = position;
        this.itemId = itemId;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // User id is read at confirm time, not when the dialog was built.
        activity.deleteCustom(position, itemId, InernationalApp.getInstance().getUserId());
    }
}
