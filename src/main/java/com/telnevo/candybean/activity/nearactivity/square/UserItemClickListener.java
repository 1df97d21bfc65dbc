/*
 * Opens the profile of the participant tapped in a square's participant list. The user is looked
 * up in the detail screen's participantsAdapter by list position, and the user id is passed as a
 * string under "uid".
 */
package com.telnevo.candybean.activity.nearactivity.square;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.telnevo.candybean.UserDetailsActivity;
import com.telnevo.candybean.item.UserInfo;

class UserItemClickListener implements AdapterView.OnItemClickListener {

    final CustomSquareDetailActivity activity;
    UserItemClickListener(CustomSquareDetailActivity activity){
        this.activity = activity;
    }
    @Override
    public void onItemClick(AdapterView<?> parent, View view,
                            int position, long id) {
        UserInfo userInfo = (UserInfo) activity.participantsAdapter
                .getItem(position);
        activity.startActivity(new Intent(activity.context, UserDetailsActivity.class).putExtra(
                "uid", String.valueOf(userInfo.getUserID())));
    }
}
