/*
 * Handles taps on the top hint image. A user who is not logged in is sent to PassportActivity, and
 * a logged-in user gets a list dialog of publish options handled by PubChoiceListener.
 */
package com.telnevo.candybean.activity.nearactivity;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import com.telnevo.candybean.InernationalApp;
import com.telnevo.candybean.R;
import com.telnevo.candybean.activity.PassportActivity;

/**
 * Square的更多，在顶部
 */
class SquareMoreClickListener implements View.OnClickListener {
  final TailorSquareFragment fragment;

  SquareMoreClickListener(TailorSquareFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View v) {
    if (!InernationalApp.getInstance().isLoggedIn()) {
      fragment.startActivity(new Intent(fragment.mContext, PassportActivity.class));
    } else {
      // Uses the fragment's single dialog field, so a new menu is built only when no dialog is
      // showing; this replaces any stored location prompt.
      if (fragment.dialog == null || !fragment.dialog.isShowing())
        fragment.dialog = new AlertDialog.Builder(fragment.mContext).setItems(
            fragment.getResources().getStringArray(R.array.dropdown_publish),
            new PubChoiceListener(this)).show();
    }
  }
}
