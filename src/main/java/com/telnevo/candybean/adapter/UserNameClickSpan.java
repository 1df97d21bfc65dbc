/*
 * Clickable span over a user name in comment text. It draws in the link color without an
 * underline. A tap opens the user details screen with the clicked user's ID as "uid" and the
 * current user's ID as "meid".
 */
package com.telnevo.candybean.adapter;

import android.content.Intent;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.telnevo.candybean.InernationalApp;
import com.telnevo.candybean.UserDetailsActivity;

class UserNameClickSpan extends ClickableSpan {

	private String userId;
	final CommentReplyAdapter adapter;

	public UserNameClickSpan(CommentReplyAdapter commentReplyAdapter,
			String userid) {
		this.adapter = commentReplyAdapter;
		this.userId = userid;
	}

	@Override
	public void updateDrawState(TextPaint ds) {
		ds.setColor(ds.linkColor);
		ds.setUnderlineText(false);
	}

	@Override
	public void onClick(View widget) {
		Intent intent = new Intent(adapter.context, UserDetailsActivity.class);
		intent.putExtra("uid", userId);
		intent.putExtra(
				"meid",
				InernationalApp.getInstance()
						.getUserId());
		adapter.context.startActivity(intent);
	}
}
