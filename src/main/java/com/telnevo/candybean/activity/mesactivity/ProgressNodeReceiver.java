/*
 * Reloads the host's node data when a broadcast of type 8 or 9 names the node the host is showing.
 */
package com.telnevo.candybean.activity.mesactivity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class ProgressNodeReceiver extends BroadcastReceiver {

    final ProgressNodeActivity activity;
    
    ProgressNodeReceiver(ProgressNodeActivity _host) {
        this.activity = _host;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        int type = Integer.valueOf(intent.getStringExtra("name"));
        String nodeId = intent.getStringExtra("node");
        if (type == 8 || type == 9) {
            // 更新进度
            if (activity.dateId.equals(nodeId)) { // 相同的进度节点才需要更新
                activity.loadNodeData();
            }
        }
    }

}
