/*
 * Toggles the like on a media item. getResponse sends the user and media ids. On a positive
 * result, onResult flips the local praise flag, adjusts the count and refreshes the view without
 * refetching the detail.
 */
package com.telnevo.candybean.activity;

import com.telnevo.candybean.base.DataCallback;
import com.telnevo.candybean.item.AddBackEntity;
import com.telnevo.candybean.util.HttpNetRequest;
import com.telnevo.candybean.util.ShowUtil;

import java.util.HashMap;
import java.util.Map;

class PraiseCallback implements DataCallback<AddBackEntity> {
	final UserMediaDetailActivity activity;
	PraiseCallback(UserMediaDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public String getResponse() {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("userId", activity.myUserId);
		params.put("id", activity.mediaId);
		return new HttpNetRequest(activity.context).connectVerify(
				"http://203.0.113.10/friends//android/media!praise.do", params);
	}

	@Override
	public void onResult(AddBackEntity entity) {
		// The control is re-enabled first, so it works again whatever the outcome.
		activity.praiseLayout.setEnabled(true);
		int result = -2;

		if (entity != null) {
			if (entity.getData() != null) {
				result = entity.getData().getResult();
			}

			if (result > 0) {
				ShowUtil.showToast(activity.context, "成功");
				// cur 1 means already praised, e.g. count 5 with cur 1 becomes 4 with flag 0, and
				// with cur 0 it becomes 6 with flag 1.
				int cur = activity.detailItem.getVideo().getPraise();

				activity.detailItem.getVideo().setPraiseNum(
						activity.detailItem.getVideo().getPraiseNum() + (cur == 1 ? -1 : 1));
				activity.detailItem.getVideo().setPraise(cur == 1 ? 0 : 1);
				activity.updatePraiseState();
			} else {
				ShowUtil.showToast(activity.context, "失败");
			}
		}
	}
}
