/*
 * Posts a new custom square built from fields the publish-next activity collected, then routes the
 * user by the server's result code. getResponse reads giftId, squareType, content, postType,
 * dream, modality and location from the activity, plus the shared LocationHolder coordinates.
 * onResult closes the screen with RESULT_OK on success, or opens AccountNotEnoughActivity when the
 * result is zero.
 */
package com.telnevo.candybean.activity.nearactivity.square;

import android.app.Activity;
import android.content.Intent;

import com.telnevo.candybean.InernationalApp;
import com.telnevo.candybean.activity.mesactivity.AccountNotEnoughActivity;
import com.telnevo.candybean.base.DataCallback;
import com.telnevo.candybean.constents.LocationHolder;
import com.telnevo.candybean.item.AddBackEntity;
import com.telnevo.candybean.item.BackItem;
import com.telnevo.candybean.util.HttpNetRequest;
import com.telnevo.candybean.util.ShowUtil;

import java.util.HashMap;
import java.util.Map;

class PublishCallback implements DataCallback<AddBackEntity> {
	final PersonalTailorPubNextActivity activity;

	PublishCallback(PersonalTailorPubNextActivity activity) {
		this.activity = activity;
	}

	@Override
	public String getResponse() {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("userId", InernationalApp.getInstance().getUserId());
		map.put("giftId", activity.giftId);
		map.put("customSquare.type", activity.squareType);
		map.put("customSquare.customDiscourse", activity.content);
		// Coordinates fall back to the string 0 when no fix has been stored, so both parameters
		// are always sent.
		map.put("customSquare.longitude",
				LocationHolder.longitude == null ? "0"
						: LocationHolder.longitude);
		map.put("customSquare.latitude",
				LocationHolder.latitude == null ? "0"
						: LocationHolder.latitude);
		map.put("customDetails.customType", activity.postType);
		map.put("customDetails.dream", activity.dream);
		map.put("customDetails.performance", activity.modality);
		// Removes every literal null left by joining missing address parts; for example
		// ProvinceCitynull becomes ProvinceCity. A null location sends an empty address.
		map.put("customSquare.address", activity.location == null ? "" : activity.location.replace("null", ""));
		return new HttpNetRequest(activity.context).connectVerify(
				"http://203.0.113.10/friends//android/square!publish.do", map);
	}

	@Override
	public void onResult(AddBackEntity t) {
		// Resetting first means every outcome re-enables the button and closes the dialog.
		activity.submitButton.setEnabled(true);
		activity.hideDialog();
		if (t != null) {
			BackItem backItem = t.getData();
			if (backItem != null) {
				int result = backItem.getResult();
				if (result > 0) {
					ShowUtil.showToast(activity, "发送成功");
					activity.setResult(Activity.RESULT_OK);
					activity.finish();
					return;
				}
				// Zero opens AccountNotEnoughActivity with left_money from getTotalprice and
				// gift_cost from getGiftPrice cast to int, so a fractional 12.9 is passed as 12.
				// This screen stays open underneath.
				if (result == 0) {
					Intent intent = new Intent();
					intent.setClass(activity,
							AccountNotEnoughActivity.class);
					intent.putExtra("left_money", backItem.getTotalprice());
					intent.putExtra("gift_cost", (int) backItem.getGiftPrice());
					activity.startActivity(intent);
					return;
				}
			}
			// Negative codes and a missing data item end here. A null entity shows no message at
			// all.
			ShowUtil.showToast(activity, "发送失败");
		}

	}

}
