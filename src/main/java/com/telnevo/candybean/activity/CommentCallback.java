/*
 * Posts a new comment on a media item and handles the server reply. getResponse sends the
 * activity's user and media ids with the text. onResult re-enables the send button, and on a
 * positive result it hides the keyboard, clears the input and reloads the detail so the new
 * comment appears.
 */
package com.telnevo.candybean.activity;

import com.telnevo.candybean.base.DataCallback;
import com.telnevo.candybean.item.AddBackEntity;
import com.telnevo.candybean.util.HttpNetRequest;
import com.telnevo.candybean.util.ShowUtil;

import java.util.HashMap;
import java.util.Map;

class CommentCallback implements DataCallback<AddBackEntity> {
	final UserMediaDetailActivity activity;
	private final String content;
	CommentCallback(UserMediaDetailActivity activity, String content) {
		this.activity = activity;
		this.content = content;
	}
	
	@Override
	public String getResponse() {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("commentId", activity.myUserId);
		params.put("id", activity.mediaId);
		params.put("content", content);

		return new HttpNetRequest(activity.context).connectVerify(
				"http://203.0.113.10/friends//android/comment_reply!comment.do", params);
	}

	@Override
	public void onResult(AddBackEntity entity) {
		activity.sendButton.setEnabled(true);
		// -2 stands for a missing data block, which falls through to the failure toast.
		int result = -2;
		// A null entity shows no toast; only the button is re-enabled.
		if (entity != null) {
			if (entity.getData() != null) {
				result = entity.getData().getResult();
			}

			if (result > 0) {
				ShowUtil.showToast(activity.context, "评论成功");
				activity.hideKeyboard();
				activity.commentInput.setText("");
				// 重新拉取评论内容
				activity.fetchVideoDetail();

			} else {
				ShowUtil.showToast(activity.context, "失败");
			}
		}

	}
}
