package com.telnevo.candybean.activity.mesactivity;

import android.app.Dialog;
import android.view.View;

import com.telnevo.candybean.R;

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
      case R.id.tailor_pay:
         this.activity.confirmCustom(true, "");
         break;
      case R.id.tailor_accpet:
         this.activity.agree();
         break;
      default:
         return;
      }

   }
}
