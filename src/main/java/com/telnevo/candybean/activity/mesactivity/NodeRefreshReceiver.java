package com.telnevo.candybean.activity.mesactivity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class NodeRefreshReceiver extends BroadcastReceiver {
   final TailorNodeActivity activity;

   NodeRefreshReceiver(TailorNodeActivity activity) {
      this.activity = activity;
   }

   public void onReceive(Context context, Intent intent) {
      int name = Integer.valueOf(intent.getStringExtra("name")).intValue();
      String node = intent.getStringExtra("node");
      if((name == 10 || name == 11) && this.activity.dateId.equals(node)) {
         this.activity.loadTailorNode();
      }

   }
}
