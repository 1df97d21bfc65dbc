/*
 * Reports whether the user met the other person on the date. getResponse sends the date id and the
 * activity's userId with meet set to 1, and when agreed is false it overwrites meet with 2 and
 * adds the reason. onResult hides the dialog and reloads the node data on a positive result.
 */
package com.telnevo.candybean.activity.mesactivity;

import com.telnevo.candybean.base.DataCallback;
import com.telnevo.candybean.item.AddBackEntity;
import com.telnevo.candybean.item.BackItem;
import com.telnevo.candybean.util.HttpNetRequest;
import com.telnevo.candybean.util.ShowUtil;

import java.util.HashMap;
import java.util.Map;

class MeetRequest implements DataCallback<AddBackEntity> {
	private final String reason;
	private final boolean agreed;
	final ProgressNodeActivity activity;

	MeetRequest(final ProgressNodeActivity activity, boolean agreed, String reason) {
		this.activity = activity;
		this.agreed = agreed;
		this.reason = reason;
	}

	@Override
	public String getResponse() {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("id", this.activity.dateId);
		params.put("meet", 1);
		// Example: agreed=true sends meet=1 and no reason key; agreed=false with reason "late"
		// sends meet=2 and reason=late, as put on the same key replaces the earlier 1.
		if (!this.agreed) {
		    params.put("reason", this.reason);
		    params.put("meet", 2);
		}
		// Uses activity.userId, whereas the other ProgressNodeActivity requests except
		// ShowNodeRequest take the app-wide user id.
		params.put("userId", this.activity.userId);
		String url = "http://203.0.113.10/friends//android/general!meet.do";
		HttpNetRequest request = new HttpNetRequest(this.activity.context);
		return request.connectVerify(url, params);
	}

	@Override
	public void onResult(AddBackEntity entity) {
	    this.activity.hideDialog();
		if (entity != null) {
			BackItem data = entity.getData();
			if (data != null) {
				if (data.getResult() > 0) {
					this.activity.loadNodeData();
					ShowUtil.showToast(this.activity.context, "提交成功");
				} else {
					ShowUtil.showToast(this.activity.context, "提交失败，请稍后重试");
				}
			}
		}
	}
}
