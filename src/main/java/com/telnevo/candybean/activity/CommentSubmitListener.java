/*
 * Submits text from the comment dialog. Empty or whitespace-only input is ignored and the dialog
 * stays open. Type 1 posts a top-level comment; any other type replies to the given CommentReply.
 */
package com.telnevo.candybean.activity;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.telnevo.candybean.item.CommentReply;

class CommentSubmitListener implements View.OnClickListener {
	final UserMediaDetailActivity activity;
	private final EditText input;
	private final int type;
	private final CommentReply reply;
	private final Dialog dialog;
	CommentSubmitListener(UserMediaDetailActivity activity, EditText input, int type,
						  CommentReply reply, Dialog dialog) {
		this.activity = activity;
		this.input = input;
		this.type = type;
		this.reply = reply;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		String message = input.getText().toString().trim();
		if (!TextUtils.isEmpty(message)) {
			if (type == 1) {
				activity.sendComment(message);
			} else {
				int userId = 0;
				// A reply of type 1 targets its comment author and any other type targets its
				// reply user; that user's id is what gets sent.
				if (reply.getType() == 1) {
					userId = reply.getCommentUser().getUserID();
				} else {
					userId = reply.getReplayUser().getUserID();
				}
				activity.sendReplyTo(message, userId);
			}
			// The dialog is dismissed only after a send has been started.
			dialog.dismiss();
		}
	}
}
