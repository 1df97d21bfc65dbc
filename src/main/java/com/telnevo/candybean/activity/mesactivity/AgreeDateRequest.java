/*
 * Sends the current user's agreement to a date invitation, together with the contact detail they
 * entered, and reacts to the reply. getResponse packs the date id from NewAgreeDateActivity, the
 * logged-in user id and the contact into a parameter map and returns the raw reply of
 * connectVerify. onResult then restores the screen and, on a positive result, closes the activity
 * with RESULT_OK.
 */
package com.telnevo.candybean.activity.mesactivity;

import android.app.Activity;

import com.telnevo.candybean.InernationalApp;
import com.telnevo.candybean.base.DataCallback;
import com.telnevo.candybean.entity.RegistEntity;
import com.telnevo.candybean.item.DataItem;
import com.telnevo.candybean.util.HttpNetRequest;
import com.telnevo.candybean.util.ShowUtil;

import java.util.HashMap;
import java.util.Map;

class AgreeDateRequest implements DataCallback<RegistEntity> {
	private final String contact;
	final NewAgreeDateActivity activity;

	AgreeDateRequest(final NewAgreeDateActivity activity, String contact) {
		this.activity = activity;
		this.contact = contact;
	}

	@Override
	public String getResponse() {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("id", this.activity.dateId);
		params.put("userId", InernationalApp.getInstance().getUserId());
		params.put("general.contact", this.contact);
		String url = "http://203.0.113.10/friends//android/general!agree.do";
		HttpNetRequest request = new HttpNetRequest(this.activity.context);
		return request.connectVerify(url, params);
	}

	@Override
	public void onResult(RegistEntity entity) {
		this.activity.hideDialog();
		// The button is made clickable again before any check, so a null entity, missing data or a
		// result of zero or below all leave the user free to retry.
		this.activity.confirmButton.setClickable(true);
		if (entity != null) {
			DataItem data = entity.getData();
			if (data != null) {
				if (data.getResult() > 0) {
					ShowUtil.showToast(this.activity, "提交成功");
					this.activity.setResult(Activity.RESULT_OK);
					this.activity.finish();
				} else {
					ShowUtil.showToast(this.activity, "提交失败，请稍后重试");
				}
			}
		}
	}
}
