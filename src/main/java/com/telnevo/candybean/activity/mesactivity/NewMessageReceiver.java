/*
 * Listens for broadcasts and recounts the host's unread items when the type carried in the name
 * extra is 12 or 13.
 */
package com.telnevo.candybean.activity.mesactivity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

class NewMessageReceiver extends BroadcastReceiver {

    final SquareActivity activity;
    
    NewMessageReceiver(SquareActivity _host) {
        this.activity = _host;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.e("NewMessageBroadcastReceiver", "Receiver");
        // The extra must be a decimal integer string; Integer.valueOf throws NumberFormatException
        // for null or any other text.
        int type = Integer.valueOf(intent.getStringExtra("name"));
        if (type == 12 ||
                type == 13) {
            activity.refreshUnreadCounts();
        }
    }

}
