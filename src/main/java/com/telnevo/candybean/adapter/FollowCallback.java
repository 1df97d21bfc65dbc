/*
 * Sends the follow request for one row of UserListAdapter3 and maps the server's result code to a
 * toast. getResponse posts the current user's id and the target userId through HttpNetRequest, and
 * onResult reads the RegistEntity reply.
 */
package com.telnevo.candybean.adapter;

import com.telnevo.candybean.InernationalApp;
import com.telnevo.candybean.base.DataCallback;
import com.telnevo.candybean.entity.RegistEntity;
import com.telnevo.candybean.util.HttpNetRequest;
import com.telnevo.candybean.util.ShowUtil;

import java.util.HashMap;
import java.util.Map;

class FollowCallback implements DataCallback<RegistEntity> {
	final UserListAdapter3 owner;

	FollowCallback(UserListAdapter3 userListAdapter3, int positionArg, long userIdArg) {
		owner = userListAdapter3;
		position = positionArg;
		userId = userIdArg;

	}

	private final long userId;
	private final int position;

	@Override
	public void onResult(RegistEntity re) {
		// A null reply is ignored silently. Only a reply with null data shows the generic failure
		// toast.
		if (re != null)
			if (re.getData() != null) {
				// A positive result and 0 both remove the row at the captured position. -1 and -2
				// each show their own message and keep the row. Any other negative code does
				// nothing.
				if (re.getData().getResult() > 0) {
					owner.removeItem(position);
					ShowUtil.showToast(owner.activity, "操作成功");
				} else {
					if (re.getData().getResult() == -1)
						ShowUtil.showToast(owner.activity, "关注失败，你已经是对方的好友");
					else if (re.getData().getResult() == -2)
						ShowUtil.showToast(owner.activity, "关注失败，对方已经是你的好友");
					else if (re.getData().getResult() == 0) {
						ShowUtil.showToast(owner.activity, "取消关注成功");
						owner.removeItem(position);
					}
				}
			} else
				ShowUtil.showToast(owner.activity, "操作失败");
	}

	@Override
	public String getResponse() {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("myId", InernationalApp.getInstance().getUserId());
		params.put("userId", userId);
		return new HttpNetRequest(owner.activity).connectVerify(
				"http://203.0.113.10/friends//android/relation!attention.do", params);
	}
}
