package com.telnevo.candybean.activity.mesactivity;

import android.view.View;
import android.widget.AdapterView;

class ItemLongClickListener implements AdapterView.OnItemLongClickListener {
   final UploadProofActivity activity;

   ItemLongClickListener(UploadProofActivity activity) {
      this.activity = activity;
   }

   public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
      this.activity.confirmDeletePhoto(position);
      return false;
   }
}
