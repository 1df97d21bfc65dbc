/*
 * Opens the profile screen for the user ID stored in the tapped avatar's tag. The ID is passed as
 * a string extra, and CustomOrderAdapter sets the tag to a Long.
 */
package com.telnevo.candybean.adapter;

import android.content.Intent;
import android.view.View;

import com.telnevo.candybean.UserDetailsActivity;

class UserAvatarClickListener implements View.OnClickListener {
    final CustomOrderAdapter adapter;

    UserAvatarClickListener(CustomOrderAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(adapter.context, UserDetailsActivity.class);
        intent.putExtra("uid", String.valueOf(view.getTag()));
        adapter.context.startActivity(intent);
    }
}
