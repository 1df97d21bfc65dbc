/*
 * Routes a tap on a square's join control: a logged-out user is sent to the passport screen, and a
 * logged-in one goes to the participant screen for that square.
 */
package com.telnevo.candybean.activity.nearactivity.square;

import android.content.Intent;
import android.view.View;

import com.telnevo.candybean.InernationalApp;
import com.telnevo.candybean.activity.PassportActivity;

class CustomSquareJoinListener implements View.OnClickListener {

    final CustomSquareDetailActivity activity;

    CustomSquareJoinListener(CustomSquareDetailActivity activity){
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        if(!InernationalApp.getInstance().isLoggedIn()) { // 未登录
            activity.startActivity(new Intent(activity.context, PassportActivity.class));
        }else {
            // Passes the square id as "cid", which the participant screen reads in initData; its
            // result comes back under request code 100.
            activity.startActivityForResult(new Intent(activity, PersonalTailorParticipantActivity.class).putExtra("cid", activity.customId), 100);
        }
    }
}
