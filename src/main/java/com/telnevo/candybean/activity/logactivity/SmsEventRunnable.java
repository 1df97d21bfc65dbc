/*
 * Handles one SMSSDK event on the UI thread. It first closes a showing loading dialog; on a
 * complete result it routes the event to the screen, and on failure it shows the server's detail
 * text or a generic network error.
 */
package com.telnevo.candybean.activity.logactivity;

import android.text.TextUtils;
import android.widget.Toast;

import cn.smssdk.SMSSDK;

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
		if (result == SMSSDK.RESULT_COMPLETE) {
			if (event == SMSSDK.EVENT_GET_SUPPORTED_COUNTRIES) {
				// Once the country list arrives, the code request runs again from the current
				// inputs, which reopens the confirmation dialog.
				handler.screen.requestVerificationCode();
			} else if (event == SMSSDK.EVENT_GET_VERIFICATION_CODE) {
				handler.screen.onCodeSent(result, data);
			} else if (event == SMSSDK.EVENT_SUBMIT_VERIFICATION_CODE) {
				handler.screen.onCodeVerified(result, data);
			}
		} else {
			try {
				((Throwable) data).printStackTrace();
				Throwable throwable = (Throwable) data;

				// On failure, data is read as a Throwable whose message holds JSON; a non-empty
				// detail field is shown and ends the handling.
				JSONObject object = new JSONObject(throwable.getMessage());
				String des = object.optString("detail");
				if (!TextUtils.isEmpty(des)) {
					Toast.makeText(handler.screen.activity, des, Toast.LENGTH_SHORT).show();
					return;
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
			// Reached when the message has no detail or is not valid JSON.
			int resId = R.getStringRes(handler.screen.activity, "smssdk_network_error");
			if (resId > 0) {
				Toast.makeText(handler.screen.activity, resId, Toast.LENGTH_SHORT).show();
			}
		}
	}
}
