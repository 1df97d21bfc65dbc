package com.telnevo.candybean.activity.mesactivity;

import android.app.Dialog;
import android.view.View;

class DismissDialogListener2 implements View.OnClickListener {
   final TailorNodeActivity activity;
   private final Dialog dialog;

   DismissDialogListener2(TailorNodeActivity activity, Dialog dialog) {
      this.activity = activity;
      this.dialog = dialog;
   }

   public void onClick(View v) {
      this.dialog.dismiss();
   }
}
