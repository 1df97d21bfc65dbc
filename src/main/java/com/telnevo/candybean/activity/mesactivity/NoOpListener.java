package com.telnevo.candybean.activity.mesactivity;

import android.content.DialogInterface;

class NoOpListener implements DialogInterface.OnClickListener {
   final UploadProofActivity activity;

   NoOpListener(UploadProofActivity activity) {
      this.activity = activity;
   }

   public void onClick(DialogInterface dialog, int which) {
   }
}
