/*
 * Submits the chosen gift and options for a target user to the server and routes the result code
 * to the next screen or a toast. getResponse builds the request from the activity's target id,
 * gift id, tab selections and contact, and returns the raw response; onResult first re-enables the
 * send button and hides the dialog, then acts on the result code.
 */
package com.telnevo.candybean.activity.common;

import android.content.Intent;

import com.telnevo.candybean.InernationalApp;
import com.telnevo.candybean.activity.mesactivity.AccountNotEnoughActivity;
import com.telnevo.candybean.activity.mesactivity.TrustSuccess;
import com.telnevo.candybean.base.DataCallback;
import com.telnevo.candybean.item.AddBackEntity;
import com.telnevo.candybean.util.HttpNetRequest;
import com.telnevo.candybean.util.ShowUtil;

import java.util.HashMap;
import java.util.Map;

class SaveGeneralCallback implements DataCallback<AddBackEntity> {
	
	final PubNormalActivity activity;

	SaveGeneralCallback(PubNormalActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(AddBackEntity rs) {
		activity.sendButton.setEnabled(true);
		activity.hideDialog();
		// Nothing more happens when the response or its data is missing, or when the code is none
		// of 1, 0, -1 or -2, so the user stays on the form.
		if (rs != null && rs.getData() != null) {
			int ret = rs.getData().getResult();
			if (ret == 1) {
				// 托管成功
				Intent intent = new Intent(activity.context,TrustSuccess.class);
				intent.putExtra("objid", activity.targetId);
				// Uses the same tab encoding as getResponse: a selected date tab gives trusteeship
				// 1, and a selected wish tab gives mode 1, otherwise 2.
				intent.putExtra("trusteeship",activity.dateTab.isSelected() ? 1 : 0);
				intent.putExtra("mode",activity.tabWish.isSelected() ? 1 : 2);
				activity.startActivity(intent);
				ShowUtil.showToast(activity.context, "成功");
				activity.finish();
			} else if (ret == -2) {
				ShowUtil.showToast(activity.context, "该用户被限制，不能互动");
			} else if (ret == -1) {
				ShowUtil.showToast(activity.context, "和对方存在未托管礼物的邀约");
			} else if (ret == 0) {
				Intent intent = new Intent();
				intent.setClass(activity.context, AccountNotEnoughActivity.class);
				intent.putExtra("left_money",
						rs.getData().getTotalprice());
				intent.putExtra("gift_cost", activity.giftPrice);
				activity.startActivity(intent);
			}
		}
	}
	
	@Override
	public String getResponse() {
		Map<String, Object> parmas = new HashMap<String, Object>();
		parmas.put("myId", InernationalApp.getInstance().getUserId());
		parmas.put("userId", activity.targetId);
		parmas.put("giftId", activity.giftId);
		parmas.put("general.mode", activity.tabWish.isSelected() ? 1 : 2);
		parmas.put("general.trusteeship",activity.dateTab.isSelected() ? 1 : 0);
		parmas.put("general.contact", activity.contact);
		return new HttpNetRequest(activity.context).connectVerify("http://203.0.113.10/friends//android/general!saveGeneral.do",
				parmas);
	}

}
