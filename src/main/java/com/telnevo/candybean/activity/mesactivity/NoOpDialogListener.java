package com.telnevo.candybean.activity.mesactivity;

import android.content.DialogInterface;

class NoOpDialogListener implements DialogInterface.OnClickListener {
   final ChooseActivity activity;

   NoOpDialogListener(ChooseActivity activity) {
      this.activity = activity;
   }

   public void onClick(DialogInterface dialog, int which) {
   }
}
