package com.telnevo.candybean.activity.mesactivity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class NodeStatusReceiver extends BroadcastReceiver {
   final TailorManagerActivity activity;

   NodeStatusReceiver(TailorManagerActivity activity) {
      this.activity = activity;
   }

   public void onReceive(Context context, Intent intent) {
      int name = Integer.valueOf(intent.getStringExtra("name"));
      String node = intent.getStringExtra("node");
      if ((name == 12 || name == 13) && this.activity.dateId.equals(node)) {
         this.activity.loadDetail();
      }

   }
}
