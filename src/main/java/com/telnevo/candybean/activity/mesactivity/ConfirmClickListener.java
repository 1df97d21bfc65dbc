package com.telnevo.candybean.activity.mesactivity;

import android.content.DialogInterface;

class ConfirmClickListener implements android.content.DialogInterface.OnClickListener {
   final TailorManagerActivity activity;
   private final Object data;

   ConfirmClickListener(TailorManagerActivity activity, Object data) {
      this.activity = activity;
      this.data = data;
   }

   public void onClick(DialogInterface dialog, int which) {
      dialog.dismiss();
      this.activity.chooseParticipant(this.data);
   }
}
