package com.telnevo.candybean.activity.mesactivity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

/**
 * Refreshes the unread badges only for message categories 10 and 11.
 */
class CustomMessageReceiver extends BroadcastReceiver {

    final CustomActivity activity;

    CustomMessageReceiver(CustomActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.e("NewMessageBroadcastReceiver", "Receiver");
        // The "name" extra must be a numeric string; a missing or non-numeric value throws here.
        int category = Integer.valueOf(intent.getStringExtra("name"));
        if (category == 10 || category == 11) {
            activity.refreshUnreadBadges();
        }
    }
}
