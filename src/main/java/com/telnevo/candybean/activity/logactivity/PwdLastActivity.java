/*
 * Last step of a password reset. It takes phone and code from the launching intent and checks the
 * new password against its confirmation. It then encrypts the password, posts it with DataLoader
 * and PasswordResetCallback, and finishes right away without waiting for the reply.
 */
package com.telnevo.candybean.activity.logactivity;

import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.telnevo.candybean.R;
import com.telnevo.candybean.base.BaseActivity;
import com.telnevo.candybean.base.DataLoader;
import com.telnevo.candybean.constents.CryptoUtil;
import com.telnevo.candybean.item.AddBackEntity;
import com.telnevo.candybean.util.ShowUtil;

public class PwdLastActivity extends BaseActivity implements View.OnClickListener {

    private EditText passwordEdit;
    private EditText confirmEdit;
    private Button submitButton;
    String phone;
    String code;
    String encryptedPassword;

    @Override
    public void onClick(View v) {
	if (v.getId() == R.id.submit)
	    validateAndSubmit();
    }

    private void validateAndSubmit() {
	// Checks run in order: empty, mismatch, then format, and only the first failure shows a toast.
	// The mismatch test trims both fields but the format test doesn't, so "abc123 " against
	// "abc123" passes the match check and then fails the format check.
	if (passwordEdit.getText().toString().equals("")) {
	    ShowUtil.showToast(context, "密码不能为空");
	} else if (!passwordEdit.getText().toString().trim()
		.equals(confirmEdit.getText().toString().trim())) {
	    Toast.makeText(context, "密码不一致", Toast.LENGTH_SHORT).show();
	} else {
	    // Requires 6 to 16 ASCII letters or digits. "abc123" passes, while "abc12" (five
	    // characters) and "abc_123" fail.
	    if (!passwordEdit.getText().toString().matches("^[A-Za-z0-9]{6,16}$")) {
		ShowUtil.showToast(this, "密码只能是6-16位的英文大小写或数字");
		return;
	    }
	    encryptedPassword = CryptoUtil.encrypt(passwordEdit.getText().toString());
	    Log.e("submitVerificationCode phone ==>>", "验证码通过");
	    submitPassword();
	    finish();
	}
    }

    @Override
    protected void initView() {
	submitButton = (Button) findViewById(R.id.submit);
	submitButton.setOnClickListener(this);
	confirmEdit = (EditText) findViewById(R.id.password_confirm);
	passwordEdit = (EditText) findViewById(R.id.password);
	((TextView) findViewById(R.id.title)).setText(R.string.reset_pwd);
    }

    @Override
    protected int getLayoutId() {
	return R.layout.activity_pwd_set;
    }

    @SuppressWarnings("deprecation")
    private void submitPassword() {
	DataLoader<AddBackEntity> addBackLoader = new DataLoader<AddBackEntity>(context);
	addBackLoader.requestJson(new PasswordResetCallback(this),
		AddBackEntity.class);
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void initData() {
	// Each value is null when the intent lacks that extra.
	phone = getIntent().getStringExtra("phone");
	code = getIntent().getStringExtra("code");
    }

}
