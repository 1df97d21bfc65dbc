package com.telnevo.candybean.adapter;

import android.content.Intent;
import android.view.View;

import com.telnevo.candybean.UserDetailsActivity;
import com.telnevo.candybean.item.UserInfo;

 /**
  * Opens the details page for the user captured when the row was bound.
  */
 class UserListAvatarClickListener implements View.OnClickListener{

        final UserListAdapter3 adapter;
        private final UserInfo user;

        UserListAvatarClickListener(UserListAdapter3 adapter, UserInfo user) {
            this.adapter = adapter;
            this.user = user;
        }

        @Override
        public void onClick(View paramView) {
            Intent intent = new Intent(adapter.activity, UserDetailsActivity.class);
            // The user id is sent as a decimal string under "uid".
            intent.putExtra("uid", user.getUserID() + "");
            adapter.activity.startActivity(intent);
        }
    }
