/*
 * Runs on FakeActivity, which supplies the activity field and runOnUIThread. onCreate reads the
 * number from the listener, registers a VerifierEventHandler with SMSSDK and requests the first
 * code. Every request or submit shows the shared loading dialog, and SMSSDK's answer comes back
 * through the handler to onSmsEvent on the main thread. The countdown field is shared with
 * VerifierCountdown, which lowers it each second and re-enables sending; setting it to 0 makes the
 * next tick end the chain.
 */
package com.telnevo.candybean.smssdk;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mob.tools.FakeActivity;
import com.telnevo.candybean.R;
import com.telnevo.candybean.activity.logactivity.SmsEventListener;
import com.telnevo.candybean.util.ShowUtil;

import cn.smssdk.EventHandler;
import cn.smssdk.SMSSDK;

/**
 * SMS page of register step 1: sends a code to the listener's number as soon as it opens (again
 * after a 60 second countdown), checks the code entered and, when it matches, tells the listener
 * and closes.
 */
public class SmsVerifier extends FakeActivity implements OnClickListener {
	/**
	 * Used for every SMSSDK call and in the shown number, so codes only go to numbers under this
	 * prefix.
	 */
	static final String COUNTRY = "86";

	private SmsEventListener eventListener;
	private EventHandler eventHandler;
	private String phone;
	private Dialog loadingDialog;
	private EditText codeInput;
	LinearLayout sendLayout;
	TextView sendView;
	int countdown;

	/** The screen that opens this page; the page's own activity replaces it once shown. */
	public void setActivity(Activity activity) {
		this.activity = activity;
	}

	public void setEventListener(SmsEventListener listener) {
		this.eventListener = listener;
	}

	public void showPage(Context context) {
		super.show(context, null);
	}

	@Override
	public void onCreate() {
		activity.setContentView(R.layout.sms_verify_page);
		// The number is read once here and used for both sending and checking.
		phone = eventListener == null ? null : eventListener.getPhone();
		((TextView) activity.findViewById(R.id.tv_phone)).setText("+" + COUNTRY + " " + phone);
		codeInput = (EditText) activity.findViewById(R.id.et_put_identify);
		sendLayout = (LinearLayout) activity.findViewById(R.id.btn_bg);
		sendView = (TextView) activity.findViewById(R.id.tv_send);
		sendLayout.setOnClickListener(this);
		((Button) activity.findViewById(R.id.btn_submit)).setOnClickListener(this);
		activity.findViewById(R.id.canBackText).setOnClickListener(this);
		eventHandler = new VerifierEventHandler(this);
		// Registered before the first request so that its answer has a handler; onDestroy
		// unregisters it.
		SMSSDK.registerEventHandler(eventHandler);
		sendCode();
	}

	@Override
	public void onDestroy() {
		// Unregisters so answers stop reaching this page, and zeroes the countdown so the next
		// VerifierCountdown tick takes its final branch instead of scheduling another.
		SMSSDK.unregisterEventHandler(eventHandler);
		countdown = 0;
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.btn_bg) {
			sendCode();
		} else if (id == R.id.btn_submit) {
			String code = codeInput.getText().toString().trim();
			if (TextUtils.isEmpty(code)) {
				ShowUtil.showToast(activity, "请输入验证码");
				return;
			}
			showLoading();
			SMSSDK.submitVerificationCode(COUNTRY, phone, code);
		} else if (id == R.id.canBackText) {
			finish();
		}
	}

	private void sendCode() {
		showLoading();
		// Stays disabled until the answer comes: a failure re-enables it at once, and a success
		// only when the countdown reaches 0.
		sendLayout.setEnabled(false);
		SMSSDK.getVerificationCode(COUNTRY, phone);
	}

	private void showLoading() {
		// One dialog is created lazily and reused for every request.
		if (loadingDialog == null) {
			loadingDialog = SmsProgressDialog.createProgressDialog(activity);
		}
		loadingDialog.show();
	}

	/** On the main thread: the answer to getVerificationCode (event 2) or submitVerificationCode (3). */
	final void onSmsEvent(int event, int result, Object data) {
		// Dismissed before the finishing check, so no answer leaves the dialog showing.
		if (loadingDialog != null && loadingDialog.isShowing()) {
			loadingDialog.dismiss();
		}
		if (activity == null || activity.isFinishing()) {
			return;
		}
		if (result != SMSSDK.RESULT_COMPLETE) {
			if (event == SMSSDK.EVENT_GET_VERIFICATION_CODE) {
				sendLayout.setEnabled(true);
			}
			// SMSSDK passes a failure as a Throwable; its message is shown when present, and the
			// generic network text otherwise.
			String message = data instanceof Throwable ? ((Throwable) data).getMessage() : null;
			ShowUtil.showToast(activity, TextUtils.isEmpty(message) ? "网络异常，请稍后重试" : message);
		} else if (event == SMSSDK.EVENT_GET_VERIFICATION_CODE) {
			ShowUtil.showToast(activity, "验证码已发送");
			// Starts the wait: the text shows 60 now, and VerifierCountdown lowers it once per
			// second from here.
			countdown = 60;
			sendView.setText(countdown + "秒后重发");
			runOnUIThread(new VerifierCountdown(this), 1000);
		} else if (event == SMSSDK.EVENT_SUBMIT_VERIFICATION_CODE) {
			// Zeroed so that a pending countdown tick ends the chain instead of scheduling more.
			countdown = 0;
			if (eventListener != null) {
				eventListener.onVerified();
			}
			finish();
		}
	}
}
