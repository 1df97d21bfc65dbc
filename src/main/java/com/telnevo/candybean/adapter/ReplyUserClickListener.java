/*
 * Opens the user details screen for the replying user of a type-2 row, passing that user's ID as a
 * string under "uid". CommentReplyAdapter attaches it to the row's head image.
 */
package com.telnevo.candybean.adapter;

import android.content.Intent;
import android.view.View;

import com.telnevo.candybean.UserDetailsActivity;
import com.telnevo.candybean.item.CommentReply;

class ReplyUserClickListener implements View.OnClickListener {
	private final CommentReply comment;
	final CommentReplyAdapter adapter;

	ReplyUserClickListener(CommentReplyAdapter commentReplyAdapter,
			CommentReply commentReply) {
		adapter = commentReplyAdapter;
		comment = commentReply;
	}

	@Override
	public void onClick(View v) {
		adapter.context.startActivity(new Intent(adapter.context,
				UserDetailsActivity.class).putExtra("uid",
				String.valueOf(comment.getReplayUser().getUserID())));
	}
}
