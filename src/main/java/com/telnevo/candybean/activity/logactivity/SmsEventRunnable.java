package com.telnevo.candybean.activity.logactivity;

import android.text.TextUtils;
import android.widget.Toast;

import com.mob.tools.utils.R;

import org.json.JSONException;
import org.json.JSONObject;

class SmsEventRunnable implements Runnable {
	final SmsEventHandler handler;
	private final int result;
	private final int event;
	private final Object data;

	SmsEventRunnable(SmsEventHandler handler, int result, int event, Object data) {
		this.handler = handler;
		this.result = result;
		this.event = event;
		this.data = data;
	}

	@Override
	public void run() {
		if (handler.screen.loadingDialog != null
				&& handler.screen.loadingDialog.isShowing()) {
			handler.screen.loadingDialog.dismiss();
		}
		// -1 marks a completed SMS SDK request
		if (result == -1) {
			if (event == 1) {
				handler.screen.requestVerificationCode();
			} else if (event == 2) {
				handler.screen.onCodeSent(result, data);
			} else if (event == 3) {
				handler.screen.onCodeVerified(result, data);
			}
		} else {
			try {
				((Throwable) data).printStackTrace();
				Throwable throwable = (Throwable) data;

				JSONObject object = new JSONObject(throwable.getMessage());
				String des = object.optString("detail");
				if (!TextUtils.isEmpty(des)) {
					Toast.makeText(handler.screen.activity, des, Toast.LENGTH_SHORT).show();
					return;
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
			int resId = R.getStringRes(handler.screen.activity, "smssdk_network_error");
			if (resId > 0) {
				Toast.makeText(handler.screen.activity, resId, Toast.LENGTH_SHORT).show();
			}
		}
	}
}
