/*
 * Cancels a date from ProgressNodeActivity with the reason the user typed. getResponse sends the
 * date id, the reason under general.cancelReason and the logged-in user id through connectVerify.
 * onResult hides the dialog and, when the result is above zero, reloads the node data so the
 * progress screen shows the new state before the success toast.
 */
package com.telnevo.candybean.activity.mesactivity;

import com.telnevo.candybean.InernationalApp;
import com.telnevo.candybean.base.DataCallback;
import com.telnevo.candybean.item.AddBackEntity;
import com.telnevo.candybean.item.BackItem;
import com.telnevo.candybean.util.HttpNetRequest;
import com.telnevo.candybean.util.ShowUtil;

import java.util.HashMap;
import java.util.Map;

class CancelRequest implements DataCallback<AddBackEntity> {
	private final String cancelReason;
	final ProgressNodeActivity activity;

	CancelRequest(final ProgressNodeActivity activity, String cancelReason) {
		this.activity = activity;
		this.cancelReason = cancelReason;
	}

	@Override
	public String getResponse() {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("id", this.activity.dateId);
		params.put("general.cancelReason", this.cancelReason);
		params.put("userId", InernationalApp.getInstance().getUserId());
		String url = "http://203.0.113.10/friends//android/general!cancel.do";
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
				    // The reload happens only on success; a null entity or null data ends with
				    // just the dialog hidden and no toast.
				    this.activity.loadNodeData();
					ShowUtil.showToast(this.activity.context, "提交成功");
				} else {
					ShowUtil.showToast(this.activity.context, "提交失败，请稍后重试");
				}
			}
		}
	}
}
