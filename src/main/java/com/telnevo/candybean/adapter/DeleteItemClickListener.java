/*
 * Click handler for a user row's action area. It captures the row's user and position at bind time
 * and asks the adapter to show the delete confirmation for that user's ID.
 */
package com.telnevo.candybean.adapter;

import android.view.View;

import com.telnevo.candybean.item.UserInfo;

 class DeleteItemClickListener implements View.OnClickListener{
        final UserListAdapter3 adapter;
        private final UserInfo user;
        private final int position;

        DeleteItemClickListener(UserListAdapter3 adapter, UserInfo user, int position) {
            this.adapter = adapter;
            this.user = user;
            this.position = position;
        }

        @Override
        public void onClick(View paramView) {
            adapter.showDeleteDialog(user.getUserID(), position);
        }
    }
