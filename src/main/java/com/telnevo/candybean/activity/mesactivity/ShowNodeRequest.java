/*
 * Fetches a date's details for ProgressNodeActivity and stores them in activity.general, which
 * later requests such as CustodyRequest read for the gift price. getResponse sends the date id and
 * the activity's userId. When a general record comes back, onResult reveals the node layout with
 * the slide-in animation.
 */
package com.telnevo.candybean.activity.mesactivity;

import android.view.View;

import com.telnevo.candybean.base.DataCallback;
import com.telnevo.candybean.entity.NodeEntity;
import com.telnevo.candybean.item.NodeItem;
import com.telnevo.candybean.util.HttpNetRequest;
import com.telnevo.candybean.util.ShowUtil;

import java.util.HashMap;
import java.util.Map;

class ShowNodeRequest implements DataCallback<NodeEntity> {
	final ProgressNodeActivity activity;

	ShowNodeRequest(final ProgressNodeActivity activity) {
		this.activity = activity;
	}

	@Override
	public String getResponse() {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("id", this.activity.dateId);
		params.put("userId", this.activity.userId);
		String url = "http://203.0.113.10/friends//android/general!show.do";
		HttpNetRequest request = new HttpNetRequest(this.activity.context);
		return request.connectVerify(url, params);
	}

	@Override
	public void onResult(NodeEntity entity) {
		if (entity != null) {
			NodeItem data = entity.getData();
			if (data != null) {
				this.activity.general = data.getGeneral();
				// general is overwritten before the check, so an empty record clears any earlier
				// value; on success the dialog is not hidden on this path and the method returns
				// early.
				if (this.activity.general != null) {
				    this.activity.nodeLayout.setVisibility(View.VISIBLE);
				    this.activity.nodeLayout.startAnimation(this.activity.slideInAnim);
				    return;
				}
				// Data came back without a general record, so the invitation is reported as
				// missing; a null entity or null data skips to the last line and only hides the
				// dialog.
				this.activity.hideDialog();
				ShowUtil.showToast(this.activity.context, "邀约不存在");
				return;
			}
		}
		this.activity.hideDialog();
	}
}
