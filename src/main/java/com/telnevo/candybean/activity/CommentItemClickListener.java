/*
 * Clicking a comment row sends a logged-out user to the login page. A logged-in user gets the
 * reply dialog for that row instead.
 */
package com.telnevo.candybean.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.telnevo.candybean.InernationalApp;
import com.telnevo.candybean.item.CommentReply;

class CommentItemClickListener implements AdapterView.OnItemClickListener {
	final UserMediaDetailActivity activity;

	CommentItemClickListener(UserMediaDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		if (!InernationalApp.getInstance().isLoggedIn()) {
			// 如果未登陆去登陆页面登陆
			activity.startActivity(new Intent(activity.context, PassportActivity.class));
		} else {
			// Type 2 makes showCommentDialog build its hint from this item's nickname, so the
			// adapter's item must be a CommentReply.
			CommentReply replyItem = (CommentReply) activity.commentAdapter.getItem(position);
			activity.showCommentDialog(2, replyItem);
		}
	}

}
