/*
 * Opens the user details screen for a comment's author, passing that user's ID as a string under
 * "uid". CommentReplyAdapter attaches it to the head image of type-1 rows and lends its context to
 * start the activity.
 */
package com.telnevo.candybean.adapter;

import android.content.Intent;
import android.view.View;

import com.telnevo.candybean.UserDetailsActivity;
import com.telnevo.candybean.item.CommentReply;

class CommentUserClickListener implements View.OnClickListener {
	private final CommentReply comment;
	final CommentReplyAdapter adapter;

	CommentUserClickListener(CommentReplyAdapter commentReplyAdapter,
			CommentReply commentReply) {
		adapter = commentReplyAdapter;
		comment = commentReply;
	}

	@Override
	public void onClick(View v) {
		adapter.context.startActivity(new Intent(adapter.context,
				UserDetailsActivity.class).putExtra("uid",
				String.valueOf(comment.getCommentUser().getUserID())));
	}
}
