package com.telnevo.candybean.activity.mesactivity;

import android.content.DialogInterface;
import android.util.Log;

import com.telnevo.candybean.util.ShowUtil;

class DeleteConfirmListener implements DialogInterface.OnClickListener {
   final UploadProofActivity activity;
   private final int position;

   DeleteConfirmListener(UploadProofActivity activity, int position) {
      this.activity = activity;
      this.position = position;
   }

   public void onClick(DialogInterface dialog, int which) {
      Log.e("delete", "delete------" + this.position);
      if(this.activity.photoPaths.remove(this.position) != null) {
         this.activity.photoAdapter.notifyDataSetChanged();
         ShowUtil.showToast(this.activity, "删除成功");
      }

   }
}
