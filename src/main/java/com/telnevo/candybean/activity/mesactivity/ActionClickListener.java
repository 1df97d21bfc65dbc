package com.telnevo.candybean.activity.mesactivity;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import com.telnevo.candybean.R;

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
      case R.id.tailor_decline:
         this.activity.refuse(this.input.getText().toString());
         break;
      case R.id.tailor_modify:
         this.activity.cancel(this.input.getText().toString());
         break;
      case R.id.tailor_confirm:
         this.activity.confirmCustom(false, this.input.getText().toString());
         break;
      default:
         return;
      }

   }
}
