/*
 * First registration step, where the user enters a phone, nickname and password. The phone is
 * checked by SMS through SmsVerifier, with its events going to SmsEventListener, and submission
 * posts through DataLoader with RegisterCallback. phone is static, shared by every instance and
 * readable without one. initData attaches listeners to views that setListener looks up, so it
 * depends on setListener running first.
 */
package com.telnevo.candybean.activity.logactivity;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.telnevo.candybean.R;
import com.telnevo.candybean.base.BaseActivity;
import com.telnevo.candybean.base.DataLoader;
import com.telnevo.candybean.entity.RegistEntity;
import com.telnevo.candybean.smssdk.SmsVerifier;
import com.telnevo.candybean.util.ShowUtil;

import java.io.UnsupportedEncodingException;

/**
 * 注册第一步（输入用户信息）
 * 
 */
public class RegistActivity extends BaseActivity implements View.OnClickListener {
	public static String phone; 
	private Button submitButton;
	EditText phoneEdit;
	TextView codeView;
	EditText nicknameEdit;
	EditText passwordEdit;
	SmsVerifier smsVerifier;
	boolean verified = false;

	@Override
	protected void initView() {
		smsVerifier = new SmsVerifier();
	} 

	@Override
	protected int getLayoutId() {
		return R.layout.activity_regist;
	}

	@Override
	protected void setListener() {
		submitButton = (Button) findViewById(R.id.next);
		codeView = (TextView) findViewById(R.id.get_code);
		((TextView)findViewById(R.id.title)).setText(R.string.regist);
		
		phoneEdit = (EditText) findViewById(R.id.phone);
		
		nicknameEdit = (EditText) findViewById(R.id.nickname);
		
		passwordEdit = (EditText) findViewById(R.id.password); 
		
	}

	@Override
	protected void initData() {
		codeView.setOnClickListener(this);
		submitButton.setOnClickListener(this);
		
	}

	@SuppressWarnings("deprecation")
	private void submitRegistration() {
		DataLoader<RegistEntity> loader = new DataLoader<RegistEntity>(this);
		loader.requestJson(new RegisterCallback(this), RegistEntity.class);
	}

	// 获取验证码
	@SuppressWarnings("deprecation")
	private void requestVerificationCode() {
		smsVerifier.setActivity(RegistActivity.this);
		smsVerifier.setEventListener(new SmsEventListener(this));
		smsVerifier.showPage(context);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.get_code) {
			phone = phoneEdit.getText().toString();
			// Only the length is checked, so exactly 11 characters of any kind opens the SMS page.
			if (phone != null) {
				if (phone.equals("")) {
					ShowUtil.showToast(this, "请先输入手机号，再获取验证码！");
				} else if (phone.length() != 11) {
					ShowUtil.showToast(this, "请先输入11位手机号码！");
				} else
					requestVerificationCode();
			}
		} else if (v.getId() == R.id.next) {
			// 输入是否有空
			if (TextUtils.isEmpty(phoneEdit.getText().toString().trim())) {
				ShowUtil.showToast(this, "请输入手机号");
				return;
			}
			// The empty test trims, but the format test below uses the untrimmed text, so a
			// trailing space fails the format.
			if (TextUtils.isEmpty(passwordEdit.getText().toString().trim())) {
				ShowUtil.showToast(this, "请输入密码");
				return;
			}
			// Same 6 to 16 letters-or-digits rule as the password reset.
			if (!passwordEdit.getText().toString().matches("^[A-Za-z0-9]{6,16}$")) {
				ShowUtil.showToast(this, "密码只能是6-16位的英文大小写或数字");
				return;
			}
			String nickname = nicknameEdit.getText().toString().trim();
			if (TextUtils.isEmpty(nickname)) {
				ShowUtil.showToast(this, "请输入昵称");
				return;
			} else {
				try {
					// GB2312 encodes a Chinese character in two bytes and ASCII in one, so the
					// limit is six Chinese characters or twelve letters. For example, "张三abc" is
					// seven bytes. If the charset is unsupported, only the stack trace prints and
					// this limit is skipped.
					if (nickname.getBytes("gb2312").length > 12) {
						ShowUtil.showToast(this, "昵称不能超过12个字符");
						return;
					}
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
			}
			// Counts characters on the untrimmed text: 2 to 12 letters, digits, underscores or
			// characters from U+4E00 to U+9FA5. A seven-character Chinese name would pass here,
			// but it has already failed the 12-byte test at 14 bytes.
			if (!nicknameEdit.getText().toString().matches("^[A-Za-z0-9\u4e00-\u9fa5_]{2,12}$")) {
				ShowUtil.showToast(this, "昵称只能包括英文大小写、汉字、数字、下划线,且在2-12个字符之间");
				return;
			}
			// Final gate: verified must be true before the registration request is sent.
			if (!verified) {
				ShowUtil.showToast(this, "请验证手机号");
				return;
			}
			submitRegistration();
		}
	}
}
