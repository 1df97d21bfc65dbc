/*
 * Posts a reply to an existing comment or reply, sending replyTo unchanged as beReplyId. On a
 * positive result it reloads the media detail so the reply appears. Unlike the comment path, it
 * re-enables no button and clears no input.
 */
package com.telnevo.candybean.activity;

import com.telnevo.candybean.base.DataCallback;
import com.telnevo.candybean.item.AddBackEntity;
import com.telnevo.candybean.util.HttpNetRequest;
import com.telnevo.candybean.util.ShowUtil;

import java.util.HashMap;
import java.util.Map;

class ReplyCallback implements DataCallback<AddBackEntity> {
	final UserMediaDetailActivity activity;
	private final String content;
	private final Object replyTo;
	ReplyCallback(UserMediaDetailActivity activity, String content, Object replyTo) {
		this.activity = activity;
		this.content = content;
		this.replyTo = replyTo;
	}
	
	@Override
	public String getResponse() {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("replyId", activity.myUserId);
		params.put("id", activity.mediaId);
		params.put("content", content);
		params.put("beReplyId", replyTo);
		return new HttpNetRequest(activity.context).connectVerify(
				"http://203.0.113.10/friends//android/comment_reply!reply.do", params);
	}

	@Override
	public void onResult(AddBackEntity entity) {
		// -2 marks a missing data block and falls through to the failure toast; a null entity
		// shows nothing.
		int result = -2;
		if (entity != null) {
			if (entity.getData() != null) {
				result = entity.getData().getResult();
			}

			if (result > 0) {
				ShowUtil.showToast(activity.context, "评论成功");
				// 重新拉取评论内容
				activity.fetchVideoDetail();
			} else {
				ShowUtil.showToast(activity.context, "失败");
			}

		}

	}
}
