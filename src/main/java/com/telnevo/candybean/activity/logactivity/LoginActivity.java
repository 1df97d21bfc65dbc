/*
 * Login screen. It checks the phone and password, then posts the login through DataLoader with
 * LoginCallback while a progress dialog shows, which LoginCancelListener handles on cancel. A
 * token in the user preferences prefills the phone and a fixed filler password and sets hasToken,
 * so attemptLogin skips encryption and encryptedPassword keeps whatever value it already holds.
 * loginEasemob signs in to the chat service with the given name and password. Back, by button or
 * system key, opens HomePageActivity and finishes this screen.
 */
package com.telnevo.candybean.activity.logactivity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.easemob.chat.EMChatManager;
import com.telnevo.candybean.HomePageActivity;
import com.telnevo.candybean.InernationalApp;
import com.telnevo.candybean.R;
import com.telnevo.candybean.base.BaseActivity;
import com.telnevo.candybean.base.DataLoader;
import com.telnevo.candybean.constents.CryptoUtil;
import com.telnevo.candybean.entity.LogEntity;
import com.telnevo.candybean.util.ShowUtil;
import com.telnevo.candybean.util.Util;

/**
 * 登录界面
 * 
 */
public class LoginActivity extends BaseActivity {

	private Button loginButton;
	private Button registerButton;
	private EditText phoneEdit;
	EditText passwordEdit;
	ProgressDialog progressDialog;
	private TextView forgotView;
	private CheckBox rememberBox;
	String encryptedPassword;
	boolean hasToken = false;
	protected boolean loggingIn = false;
	String username;
	String token;

	@Override
	protected int getLayoutId() {
		return R.layout.activity_login;
	}

	@Override
	protected void initView() {
		 // Logs the first two entries of the CPU architecture array, so the array needs at least
		 // two elements.
		 Log.w("loginactivity", Util.getCpuArchitecture()[0]+"\n"+Util.getCpuArchitecture()[1]);
		progressDialog = new ProgressDialog(this);
		// A touch outside can't dismiss the dialog, so cancelling goes through the cancel
		// listener.
		progressDialog.setCanceledOnTouchOutside(false);
		progressDialog.setOnCancelListener(new LoginCancelListener(this));
		// A non-empty "hint" extra from the launching intent is shown once as a toast.
		String errorTokenHint = getIntent().getStringExtra("hint");
		if (!TextUtils.isEmpty(errorTokenHint)) {
			ShowUtil.showToast(context, errorTokenHint);
		}
		loginButton = (Button) findViewById(R.id.login);
		rememberBox = (CheckBox) findViewById(R.id.remeber_check);
		registerButton = (Button) findViewById(R.id.self_register);
		phoneEdit = (EditText) findViewById(R.id.phone);
		passwordEdit = (EditText) findViewById(R.id.password);
		forgotView = (TextView) findViewById(R.id.forgot);
		SharedPreferences userPrefs = InernationalApp.getInstance().getUserPrefs();
		token = userPrefs.getString("token", null);
		userPrefs.getString("mobile", null);
		// With a saved token, the filler text only makes the password box non-empty so that the
		// empty check in attemptLogin passes.
		if (token != null) {
			hasToken = true;
			phoneEdit.setText(userPrefs.getString("mobile", ""));
			passwordEdit.setText("sdsdsdsd");
		}
		phoneEdit.addTextChangedListener(new InputChangeWatcher(this));
		passwordEdit.addTextChangedListener(new AccountTextWatcher(this));
	}

	@SuppressWarnings("deprecation")
	@Override
	protected void setListener() {
		loginButton.setOnClickListener(new LoginButtonListener(this));
		registerButton.setOnClickListener(new RegistClickListener(this));
		forgotView.setOnClickListener(new PwdRetrieveClickListener(this));
	}

	@Override
	protected void initData() {

	}

	@SuppressWarnings("deprecation")
	public void requestLogin() {
		DataLoader<LogEntity> loader = new DataLoader<LogEntity>(this);
		loader.requestJson(new LoginCallback(this), LogEntity.class);
	}

	public void attemptLogin() {
		username = phoneEdit.getText().toString();
		if (!hasToken) {
			// The password is encrypted only when there is no token; with a token, the filler text
			// is never encrypted.
			encryptedPassword = CryptoUtil.encrypt(passwordEdit.getText().toString());
		}
		// The non-short-circuit | evaluates both sides, and either field being empty blocks the
		// request.
		if (username.equals("") | passwordEdit.getText().toString().equals("")) {
			ShowUtil.showToast(this, "用户名或者密码不能为空");
		} else {
			loggingIn = true;
			progressDialog.setMessage("正在登录...");
			// When the activity is finishing, the dialog is skipped but the request is still sent.
			if (!isFinishing())
				progressDialog.show();
			requestLogin();
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	/**
	 * Sets the static avatar path before the login call, and LoginEmCallback receives the same
	 * name and password that were passed in.
	 */
	final void loginEasemob(String userName, String password, String userHead) {
		final String hxId = userName;
		final String hxPwd = password;
		InernationalApp.myHeadPath = userHead;
		EMChatManager.getInstance().login(hxId, hxPwd,
				new LoginEmCallback(this, userName, password));
	}

	@Override
	public void back(View view) {
		// Only the back button id navigates; any other view passed here is ignored.
		if (view.getId() == R.id.back_btn) {
			back();
		}
	}

	private void back() {
		startActivity(new Intent(context, HomePageActivity.class));
		finish();
	}

	@Override
	public void onBackPressed() {
		back();
	}

}
