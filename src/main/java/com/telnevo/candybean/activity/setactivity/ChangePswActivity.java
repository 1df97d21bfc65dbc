/*
 * Holds the change-password form: three inputs and a submit button wired to
 * PasswordChangeListener. submitPasswordChange shows the waiting dialog and sends the request
 * through ChangePswCallback, parsing an AddBackEntity. This class never assigns the oldPassword,
 * newPassword or userId fields; they are package-visible for other code to fill.
 */
package com.telnevo.candybean.activity.setactivity;

import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.telnevo.candybean.R;
import com.telnevo.candybean.base.BaseActivity;
import com.telnevo.candybean.base.DataLoader;
import com.telnevo.candybean.item.AddBackEntity;

/**
 * 修改密码
 */
public class ChangePswActivity extends BaseActivity {

    EditText passwordInput;

    EditText newPasswordInput;

    EditText confirmPasswordInput;

    private Button submitButton;

    String oldPassword;

    String newPassword;

    long userId;

    @Override
    protected void initView() {
        passwordInput = (EditText) findViewById(R.id.login_old_psw);
        newPasswordInput = (EditText) findViewById(R.id.login_new_password);
        confirmPasswordInput = (EditText) findViewById(R.id.login_new_again);
        submitButton = (Button) findViewById(R.id.change_psw_submit_button);
        TextView titleText = (TextView) findViewById(R.id.head_text);
        titleText.setText(R.string.head_account_set3);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_change_password;
    }

    @Override
    protected void setListener() {
        submitButton.setOnClickListener(new PasswordChangeListener(this));
    }

    @Override
    protected void initData() {

    }

    /**
     * 提交修改密码
     */
    public void submitPasswordChange() {
        // The waiting dialog goes up before the request, and this method never hides it.
        showWaiting();
        new DataLoader<AddBackEntity>(this).requestJson(new ChangePswCallback(this),
                AddBackEntity.class);
    }
}
