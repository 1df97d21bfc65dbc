package com.telnevo.candybean.activity.mesactivity;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

class ActionClickListener implements View.OnClickListener {
   final TailorNodeActivity activity;
   private final Dialog dialog;
   private final int actionId;
   private final EditText input;

   ActionClickListener(TailorNodeActivity activity, Dialog dialog, int actionId, EditText input) {
      this.activity = activity;
      this.dialog = dialog;
      this.actionId = actionId;
      this.input = input;
   }

   public void onClick(View v) {
      this.dialog.dismiss();
      switch(this.actionId) {
      case 2131493146:
         this.activity.confirmAddBack(this.input.getText().toString());
         break;
      case 2131493147:
         this.activity.cancel(this.input.getText().toString());
         break;
      case 2131493149:
         this.activity.sendAddBackWithFlag(false, this.input.getText().toString());
         break;
      default:
         return;
      }

   }
}
