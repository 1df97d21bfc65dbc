/*
 * Handles a pick from the publish menu that SquareMoreClickListener shows, starting the matching
 * publish screen from the fragment's context.
 */
package com.telnevo.candybean.activity.nearactivity;

import android.content.DialogInterface;
import android.content.Intent;

import com.telnevo.candybean.activity.nearactivity.square.PersonalTailorPubActivity;
import com.telnevo.candybean.activity.nearactivity.square.PersonalTailorPubNextActivity;

/**
 * 用户选择发布的类型后，跳转监听器
 */
class PubChoiceListener implements DialogInterface.OnClickListener {
  final SquareMoreClickListener parent;

  PubChoiceListener(SquareMoreClickListener parent) {
    this.parent = parent;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    // which is the row index in the dropdown_publish list: 0 and 1 open the two publish screens, 2
    // closes the menu, and any other index does nothing.
    if (which == 0) {
      parent.fragment.startActivity(new Intent(parent.fragment.mContext, PersonalTailorPubActivity.class));// 个人定制
    } else if (which == 1) {
      parent.fragment.startActivity(new Intent(parent.fragment.mContext, PersonalTailorPubNextActivity.class));
    } else if (which == 2) {
      dialog.dismiss();
    }
  }
}
