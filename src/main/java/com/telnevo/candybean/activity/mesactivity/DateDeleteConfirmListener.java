package com.telnevo.candybean.activity.mesactivity;

import android.content.DialogInterface;

import com.telnevo.candybean.InernationalApp;

/**
 * Confirm handler whose click starts the delete request through deleteDate.
 */
class DateDeleteConfirmListener implements DialogInterface.OnClickListener {

    final DateActivity activity;

    private final int position;
    private final String itemId;

    DateDeleteConfirmListener(DateActivity activity, int position, String itemId) {
        this.activity = activity;
        this.position = position;
        this.itemId = itemId;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The user id is read when the user confirms.
        activity.deleteDate(position, itemId, InernationalApp.getInstance().getUserId());
    }
}
