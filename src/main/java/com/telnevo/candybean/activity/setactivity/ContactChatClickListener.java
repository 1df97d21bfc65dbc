/*
 * Opens the chat screen from the contact page, always passing the fixed user id "105" as a string
 * extra, whichever view was clicked.
 */
package com.telnevo.candybean.activity.setactivity;

import android.content.Intent;
import android.view.View;

import com.telnevo.candybean.chat.ChatActivity;

class ContactChatClickListener implements View.OnClickListener {
    final ContactActivity activity;

    ContactChatClickListener(ContactActivity contactActivity) {
        this.activity = contactActivity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity.context, ChatActivity.class);
        intent.putExtra("userId", "105");
        activity.startActivity(intent);
    }

}
