/*
 * Holds the password-recovery screen: phone, code, new password and confirmation fields, plus
 * back, next and submit buttons. initView finds the views, setListener gives each button its own
 * listener built around this activity, and initData does nothing.
 */
package com.telnevo.candybean.activity.setactivity;

import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.telnevo.candybean.R;
import com.telnevo.candybean.base.BaseActivity;

/**
 * 找回密码界面
 * 
 */
public class FindpswActivity extends BaseActivity {

	private ImageView backButton;
	private Button nextButton;
	private Button submitButton;
	/**
	 * The four input fields are package-visible, unlike the buttons.
	 */
	EditText phoneEdit;
	EditText codeEdit;
	EditText passwordEdit;
	EditText confirmEdit;

	@Override
	protected void initView() {
		backButton = (ImageView) findViewById(R.id.back_button);
		nextButton = (Button) findViewById(R.id.find_next_button);
		submitButton = (Button) findViewById(R.id.find_submit_button);
		phoneEdit = (EditText) findViewById(R.id.find_phone);
		codeEdit = (EditText) findViewById(R.id.find_code);
		passwordEdit = (EditText) findViewById(R.id.find_password);
		confirmEdit = (EditText) findViewById(R.id.find_password_confirm);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.layout_findpassword;
	}

	@Override
	protected void setListener() {
		backButton.setOnClickListener(new FinishClickListener2(this));
		submitButton.setOnClickListener(new FindpswCloseListener(this));
		nextButton.setOnClickListener(new PasswordMatchListener(this));
	}

	@Override
	protected void initData() {
	}
}
