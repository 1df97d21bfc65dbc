/*
 * Runs the SMS verification step of password retrieval on a FakeActivity screen. Tapping the
 * btn_bg layout reads the phone and country code and shows a confirmation dialog; its OK button
 * makes SendCodeClickListener ask SMSSDK for a code, and results come back through
 * SmsEventHandler, which is registered only between onResume and onPause. The submit button then
 * passes the phone and typed code on to PwdLastActivity. onCreate must run first, because the
 * views and the event handler are created there.
 */
package com.telnevo.candybean.activity.logactivity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.sharesdk.analysis.MobclickAgent;
import cn.smssdk.EventHandler;
import cn.smssdk.SMSSDK;

import com.mob.tools.FakeActivity;
import com.mob.tools.utils.R;

/** Password retrieval page: sends an SMS code to the entered phone number. */
public class PwdRetrieveFakeActivity extends FakeActivity implements
		OnClickListener {
	private EditText phoneInput;
	private TextView countryCodeView;
	private Button submitButton;
	/**
	 * Shared with SendCodeClickListener, which creates and shows it, and SmsEventRunnable, which
	 * dismisses it.
	 */
	Dialog loadingDialog;
	LinearLayout bgLayout;
	EditText identifyCodeInput;
	TextView sendCodeView;

	/**
	 * Set only by requestVerificationCode; submit treats an empty phone as meaning no code has
	 * been requested yet.
	 */
	String phone, countryCode;

	FinishCallback backListener;

	public void setBackListener(FinishCallback backListener) {
		this.backListener = backListener;
	}

	private EventHandler eventHandler;

	int countdown = 60;

	private String formattedPhone;

	/**
	 * When the layout lookup gives no positive value, nothing is bound and every view and
	 * eventHandler stay null.
	 */
	public void onCreate() {
		int resId = R.getLayoutRes(activity, "activity_pswretrieve");
		if (resId > 0) {
			activity.setContentView(resId);
			resId = R.getIdRes(activity, "btn_submit");
			submitButton = (Button) activity.findViewById(resId);
			submitButton.setOnClickListener(this);

			resId = R.getIdRes(activity, "btn_bg");
			bgLayout = (LinearLayout) activity.findViewById(resId);
			bgLayout.setOnClickListener(this);

			resId = R.getIdRes(activity, "et_put_identify");
			identifyCodeInput = (EditText) activity.findViewById(resId);

			resId = R.getIdRes(activity, "tv_send");
			sendCodeView = (TextView) activity.findViewById(resId);

			resId = R.getIdRes(activity, "et_phoneNum");
			phoneInput = (EditText) activity.findViewById(resId);
			phoneInput.requestFocus();
			resId = R.getIdRes(activity, "tv_country_num");
			countryCodeView = (TextView) activity.findViewById(resId);

			resId = R.getIdRes(activity, "canBackText");
			TextView textView = (TextView) activity.findViewById(resId);
			textView.setOnClickListener(new BackTextClickListener(this));
			textView.setText(com.telnevo.candybean.R.string.title_forgetpwd);
			// The handler is created only here and registered in onResume, so onCreate has to come
			// first.
			eventHandler = new SmsEventHandler(this);
		}

	}

	final void requestVerificationCode() {
		// Trimming and then removing every whitespace run also strips spaces inside the number, so
		// "123 456" becomes "123456".
		phone = phoneInput.getText().toString().trim().replaceAll("\\s*", "");
		// The country code comes from the view's hint, not its text; a leading plus is removed, so
		// a hint of "+1" yields "1".
		countryCode = countryCodeView.getHint().toString().trim();
		if (countryCode.startsWith("+")) {
			countryCode = countryCode.substring(1);
		}
		formattedPhone = "+" + countryCode + " " + formatPhone(phone);
		checkPhoneAndSend(phone, countryCode);
	}

	public void showPage(Context context) {
		super.show(context, null);
	}

	public void onResume() {
		// Registering on resume and unregistering on pause means SMS events reach this page only
		// while it is in front.
		SMSSDK.registerEventHandler(eventHandler);
		MobclickAgent.onPageStart("PasswordRetrieveActivity");
	}

	public void onPause() {
		SMSSDK.unregisterEventHandler(eventHandler);
		MobclickAgent.onPageEnd("PasswordRetrieveActivity");
	}

	public void onClick(View v) {
		int id = v.getId();
		int bg = R.getIdRes(activity, "btn_bg");
		int submit = R.getIdRes(activity, "btn_submit");
		// Tapping the btn_bg layout, not the submit button, starts the code request.
		if (id == bg) {
			requestVerificationCode();
		} else if (id == submit) {
			String code = identifyCodeInput.getText().toString().trim();
			// phone stays empty until a code has been requested, so submitting first only shows
			// this hint.
			if (TextUtils.isEmpty(phone)) {
				Toast.makeText(getContext(), "输入手机号，点击发送按钮发送验证码", Toast.LENGTH_SHORT).show();
			} else if (TextUtils.isEmpty(code)) {
				// submit is reused here to hold a string resource id; a non-positive value shows
				// nothing.
				submit = R.getStringRes(activity, "smssdk_write_identify_code");
				if (submit > 0) {
					Toast.makeText(getContext(), submit, Toast.LENGTH_SHORT).show();
				}
			} else {

				Log.e("submitVerificationCode phone ==>>", countryCode + "--"
						+ phone);

				// 开启跳转了，倒计时就可以不做了
				countdown = 0;

				// Only the phone and the typed code are passed on; the code is not checked against
				// SMSSDK on this page.
				Intent smsLastIntent = new Intent(getContext(),
						PwdLastActivity.class);
				smsLastIntent.putExtra("phone", phone);
				smsLastIntent.putExtra("code", code);
				startActivity(smsLastIntent);

			}
		}
	}

	private void checkPhoneAndSend(String phone, String countryCode) {
		if (countryCode.startsWith("+")) {
			countryCode = countryCode.substring(1);
		}
		if (TextUtils.isEmpty(phone)) {
			int resId = R.getStringRes(activity, "smssdk_write_mobile_phone");
			if (resId > 0) {
				Toast.makeText(getContext(), resId, Toast.LENGTH_SHORT).show();
			}
		} else {
			showConfirmDialog(phone, countryCode);
		}
	}

	/**
	 * The back key finishes the page and then notifies backListener if one is set; returning true
	 * keeps the default handling from running as well.
	 */
	public boolean onKeyEvent(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
			if (backListener != null) {
				backListener.onFinished();
			}
			return true;
		}
		return super.onKeyEvent(keyCode, event);
	}

	public void showConfirmDialog(String phone, String countryCode) {
		int resId = R.getStyleRes(activity, "CommonDialog");

		if (resId > 0) {
			// Builds the number shown for confirmation, for example "+1 123 4567 8901" for country
			// code 1 and phone "12345678901".
			String confirm = "+" + countryCode + " " + formatPhone(phone);
			Dialog dialog = new Dialog(getContext(), resId);

			resId = R.getLayoutRes(activity, "smssdk_send_msg_dialog");
			if (resId > 0) {
				dialog.setContentView(resId);

				((TextView) dialog
						.findViewById(R.getIdRes(activity, "tv_phone")))
						.setText(confirm);
				TextView tvDialogHint = (TextView) dialog.findViewById(R
						.getIdRes(activity, "tv_dialog_hint"));

				resId = R.getStringRes(activity, "smssdk_make_sure_mobile_detail");
				if (resId > 0) {
					tvDialogHint.setText(Html.fromHtml(getContext().getString(
							resId)));
				}

				resId = R.getIdRes(activity, "btn_dialog_ok");
				if (resId > 0) {
					Button btnOk = (Button) dialog.findViewById(resId);
					// The OK button carries the country code and phone passed to this method, not
					// the fields, into SendCodeClickListener.
					btnOk.setOnClickListener(new SendCodeClickListener(this,
							dialog, countryCode, phone));
				}

				resId = R.getIdRes(activity, "btn_dialog_cancel");
				if (resId > 0) {
					Button btnCancel = (Button) dialog.findViewById(resId);
					btnCancel.setOnClickListener(new DialogCancelClickListener(this,
							dialog));
				}

				dialog.setCanceledOnTouchOutside(true);
				dialog.show();
			}
		}
	}

	/**
	 * Confirms leaving the verification page: OK only closes the dialog, and the cancel button is
	 * handled by DismissAndFinishListener.
	 */
	final void showBackDialog() {
		int resId = R.getStyleRes(activity, "CommonDialog");
		if (resId > 0) {
			Dialog dialog = new Dialog(getContext(), resId);

			resId = R.getLayoutRes(activity, "smssdk_back_verify_dialog");
			if (resId > 0) {
				dialog.setContentView(resId);
				TextView tvDialogHint = (TextView) dialog.findViewById(R
						.getIdRes(activity, "tv_dialog_hint"));

				resId = R.getStringRes(activity, "smssdk_close_identify_page_dialog");
				if (resId > 0) {
					tvDialogHint.setText(resId);
				}

				Button btnOk = (Button) dialog.findViewById(R.getIdRes(activity,
						"btn_dialog_ok"));
				resId = R.getStringRes(activity, "smssdk_wait");
				if (resId > 0) {
					btnOk.setText(resId);
				}
				btnOk.setOnClickListener(new BackDialogOkClickListener(this, dialog));

				Button btnCancel = (Button) dialog.findViewById(R.getIdRes(activity,
						"btn_dialog_cancel"));
				resId = R.getStringRes(activity, "smssdk_back");
				if (resId > 0) {
					btnCancel.setText(resId);
				}
				btnCancel.setOnClickListener(new DismissAndFinishListener(this,
						dialog));

				dialog.setCanceledOnTouchOutside(true);
				dialog.show();
			}
		}
	}

	// Groups the digits in blocks of four, counted from the end
	private String formatPhone(String phone) {
		// Reversing first lets groups be counted from the end; len keeps the original length and
		// each insert shifts later text by one, hence the step of 5. For "12345678901", the
		// reversed "10987654321" gets spaces at 4 and 9, giving "123 4567 8901" after reversing
		// back.
		char c = ' ';
		StringBuilder builder = new StringBuilder(phone);
		builder.reverse();
		for (int i = 4, len = builder.length(); i < len; i += 5) {
			builder.insert(i, c);
		}
		builder.reverse();
		return builder.toString();
	}

	final void onCodeSent(int result, Object data) {
		// Handling of a sent code is posted to the UI thread as a SmsSuccessRunnable.
		runOnUIThread(new SmsSuccessRunnable(this, result, data));

	}

	void onCodeVerified(int result, Object data) {
		runOnUIThread(new VerifyResultTask(this, result, data));
	}

	final void startCountdown() {
		// Schedules CountdownTask on the UI thread after 1000 milliseconds, one step of the
		// countdown that starts at 60.
		runOnUIThread(new CountdownTask(this), 1000);
	}
}
