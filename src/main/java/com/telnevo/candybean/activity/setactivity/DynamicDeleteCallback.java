/*
 * Deletes one of the user's own feed posts on the server and, when the server reports success,
 * drops it from the list. getResponse posts the signed-in user id and the post id. onResult gets
 * the parsed reply and stops both refresh indicators; on success it shows a toast, passes the post
 * to UploadNet.deleteDy and removes the row.
 */
package com.telnevo.candybean.activity.setactivity;

import com.telnevo.candybean.InernationalApp;
import com.telnevo.candybean.base.DataCallback;
import com.telnevo.candybean.item.AddBackEntity;
import com.telnevo.candybean.item.DY;
import com.telnevo.candybean.util.HttpNetRequest;
import com.telnevo.candybean.util.ShowUtil;
import com.telnevo.candybean.util.UploadNet;

import java.util.HashMap;
import java.util.Map;

class DynamicDeleteCallback implements DataCallback<AddBackEntity> {
	final FriendsActivity activity;
	private final DY dy;
	private final int position;
	
	DynamicDeleteCallback(FriendsActivity activity, DY dy, int position){
		this.activity = activity;
		this.dy = dy;
		this.position = position;
	}

	@Override
	public String getResponse() {
		Map<String, Object> params = new HashMap<String, Object>();
        params.put("userId", InernationalApp.getInstance().getUserId());
        params.put("id", dy.getId());
        return new HttpNetRequest(activity.context).connectVerify("http://203.0.113.10/friends//android/dynamic!delete.do", params);
	}

	@Override
	public void onResult(AddBackEntity item) {
		activity.refreshView.onHeaderRefreshComplete();
		activity.refreshView.onFooterRefreshComplete();
		// Success means a positive result count. A null reply, null data or a result of 0 leaves
		// the list as it was, though the refresh indicators have already stopped.
		if (item != null && item.getData() != null && item.getData().getResult() > 0) {
			ShowUtil.showToast(activity.context, "删除成功");
			new UploadNet().deleteDy(dy);
			activity.adapter.removeItem(position);
		}
	}
}
