/*
 * Registers an uploaded avatar key with the server as the user's head image, using the
 * offline-verify request with the user id and key. onResult re-enables save. On a positive result
 * it stores the key under "head" in the private "user" preferences. It then opens the home page if
 * the user is logged in, or the login screen otherwise, and finishes this activity in both cases.
 */
package com.telnevo.candybean.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;

import com.telnevo.candybean.HomePageActivity;
import com.telnevo.candybean.InernationalApp;
import com.telnevo.candybean.activity.logactivity.LoginActivity;
import com.telnevo.candybean.base.DataCallback;
import com.telnevo.candybean.entity.RegistEntity;
import com.telnevo.candybean.util.HttpNetRequest;
import com.telnevo.candybean.util.ShowUtil;

import java.util.HashMap;
import java.util.Map;

class UploadHeadCallback implements DataCallback<RegistEntity> {
	final UploadHeadActivity activity;
	private final String headUrl;
	UploadHeadCallback(UploadHeadActivity activity, String headUrl) {
		this.activity = activity;
		this.headUrl =headUrl;
	}
	
	@Override
	public String getResponse() {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("userId", activity.userId);
		params.put("optimization.headImg", headUrl);
		return new HttpNetRequest(activity.context)
				.connectVerifyoffline("http://203.0.113.10/friends//android/update!upHeadImg.do",
						params);
	}

	@Override
	public void onResult(RegistEntity data) {
		activity.saveView.setEnabled(true);
		// A null reply only re-enables save, with no toast.
		if (data != null) {
			// -2 means no data block, which counts as failure.
			int result = -2;
			if (data.getData() != null) {
				result = data.getData().getResult();
			}

			if (result > 0) {
				// 保存头像
				SharedPreferences.Editor editor = activity.getSharedPreferences(
						"user", Activity.MODE_PRIVATE).edit();
				editor.putString("head", headUrl);
				// commit writes synchronously, so the new head is stored before the next screen
				// starts.
				editor.commit();

				ShowUtil.showToast(activity.context, "上传成功");

				if (InernationalApp.getInstance().isLoggedIn()) {
					Intent i = new Intent(activity.context,
							HomePageActivity.class);
					activity.startActivity(i);
					activity.finish();
				}else{
					Intent intent = new Intent(activity,LoginActivity.class);
					activity.startActivity(intent);
					activity.finish();
				}

			} else {
				ShowUtil.showToast(activity, "上传失败");
			}

		}
	}

}
