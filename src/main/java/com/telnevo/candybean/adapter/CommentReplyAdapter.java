/*
 * Renders a comment-thread row in one of two shapes picked by the item's type. Type 1 is a plain
 * comment by its author; type 2 is a reply shown as replier, " 回复 ", target, then ":" and the
 * content. Both shapes load the acting user's head image and make tapping that image open the
 * user's details. Both turn user names into clickable spans built by buildUserLink. The movement
 * method set at the end lets taps on those spans inside the content text reach UserNameClickSpan.
 */
package com.telnevo.candybean.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.telnevo.candybean.R;
import com.telnevo.candybean.base.BaseListAdapter;
import com.telnevo.candybean.item.CommentReply;
import com.telnevo.candybean.util.TimeUtils;
import com.telnevo.candybean.view.TextViewForClickSpan;
import com.telnevo.candybean.view.TextViewForClickSpan.LocalLinkMovementMethod;

public class CommentReplyAdapter<T> extends BaseListAdapter<T> {

	Context context;

	public CommentReplyAdapter(Context context) {
		super(context);
		this.context = context;
	}

	@Override
	protected View getItemView(int position, View inflateView,
			ViewGroup parent, LayoutInflater inflater) {
		View inflate = inflater.inflate(R.layout.layout_comment_reply, null);
		TextViewForClickSpan tv = (TextViewForClickSpan) inflate
				.findViewById(R.id.tv_reply_content);
		TextViewForClickSpan tvReplyName = (TextViewForClickSpan) inflate
				.findViewById(R.id.tv_reply_name);
		TextView tvReplyTime = (TextView) inflate
				.findViewById(R.id.tv_reply_time);
		ImageView imageViewReply = (ImageView) inflate
				.findViewById(R.id.image_reply_header);
		CommentReply reply = (CommentReply) getItem(position);
		tvReplyTime.setText(TimeUtils.getTimeStr(reply.getTime()));
		// Any type other than 1 or 2 leaves the name and content empty and the head image without
		// a listener, so only the time shows.
		if (reply.getType() == 1) {
			imageViewReply.setOnClickListener(new CommentUserClickListener(
					this, reply));
			ImageLoader.getInstance().displayImage(
					"http://media-bucket.example/" + reply.getCommentUser().getHeadImg(),
					imageViewReply);
			tvReplyName.setText(buildUserLink(
					String.valueOf(reply.getCommentUser().getUserID()),
					reply.getCommentUser().getNickName()));
			tv.append(reply.getContent() + "");
		} else if (reply.getType() == 2) {
			imageViewReply.setOnClickListener(new ReplyUserClickListener(this,
					reply));
			ImageLoader.getInstance().displayImage(
					"http://media-bucket.example/" + reply.getReplayUser().getHeadImg(),
					imageViewReply);
			tvReplyName.setText(buildUserLink(
					String.valueOf(reply.getReplayUser().getUserID()),
					reply.getReplayUser().getNickName()));
			tv.append(" 回复 ");
			tv.append(buildUserLink(
					String.valueOf(reply.getBeReplayUser().getUserID()),
					reply.getBeReplayUser().getNickName()));
			tv.append(":" + reply.getContent());
		}
		tv.setMovementMethod(LocalLinkMovementMethod.getInstance());
		return inflate;
	}

	/**
	 * Wraps the whole name in a clickable span that carries the user ID as a string; for "Ann" the
	 * span covers 0 to 3. A null or empty name yields an empty string with no span, so nothing
	 * clickable is appended.
	 */
	private SpannableString buildUserLink(String userid, String userName) {
		SpannableString link = null;
		if (TextUtils.isEmpty(userName)) {
			link = new SpannableString("");
		} else {
			link = new SpannableString(userName);
			UserNameClickSpan span = new UserNameClickSpan(this, userid);

			int len = userName.length();

			// With SPAN_INCLUSIVE_EXCLUSIVE, text inserted at the start joins the span and text at
			// the end does not.
			link.setSpan(span, 0, len, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
		}

		return link;
	}
}
