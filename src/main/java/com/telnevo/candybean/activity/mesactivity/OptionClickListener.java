package com.telnevo.candybean.activity.mesactivity;

import android.app.Dialog;
import android.view.View;

class OptionClickListener implements View.OnClickListener {
   final TailorNodeActivity activity;
   private final Dialog dialog;
   private final int viewId;

   OptionClickListener(TailorNodeActivity activity, Dialog dialog, int viewId) {
      this.activity = activity;
      this.dialog = dialog;
      this.viewId = viewId;
   }

   public void onClick(View v) {
      this.dialog.dismiss();
      switch(this.viewId) {
      case 2131493148:
         this.activity.sendAddBackWithFlag(true, "");
         break;
      case 2131493815:
         this.activity.requestAddBack();
         break;
      default:
         return;
      }

   }
}
