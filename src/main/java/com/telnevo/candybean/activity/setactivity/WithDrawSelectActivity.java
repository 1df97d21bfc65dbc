/*
 * Lets the user choose a withdrawal method and an amount of points, checks the amount against the
 * current balance, and passes both to WithDrawInfoActivity. The balance is requested again on
 * every onResume through AccountIntegralCallback. totalScore holds the balance that the checks
 * compare against.
 */
package com.telnevo.candybean.activity.setactivity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.telnevo.candybean.InernationalApp;
import com.telnevo.candybean.R;
import com.telnevo.candybean.activity.unread.UnreadManager;
import com.telnevo.candybean.base.BaseActivity;
import com.telnevo.candybean.base.DataLoader;
import com.telnevo.candybean.entity.AccountEntity;
import com.telnevo.candybean.util.ShowUtil;

public class WithDrawSelectActivity extends BaseActivity implements
		View.OnClickListener {

	private TextView withdrawButton; // 确定按钮
	private TextView scoreText; // 积分
	private RadioGroup typeGroup; // 提现方式
	private EditText amountInput; // 提现积分
	/**
	 * Stays 0 until something sets it, so until then every positive amount fails the balance
	 * check.
	 */
	int totalScore;

	@Override
	protected void initView() {
		withdrawButton = (TextView) findViewById(R.id.tv_order_withdraw);
		scoreText = (TextView) findViewById(R.id.balance_value_textView);
		((TextView) findViewById(R.id.tv_title)).setText(R.string.title_withdraw);  // 设置标题
		typeGroup = (RadioGroup) findViewById(R.id.method_option_group);
		amountInput = (EditText) findViewById(R.id.withdraw_amount_edittext);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.order_withdraw;
	}

	@Override
	protected void setListener() {
		withdrawButton.setOnClickListener(this);
	}

	@Override
	protected void initData() {
		UnreadManager.getInstance().clearListUnread(
				"15",
				InernationalApp.getInstance().getUserId(),
				context);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_order_withdraw:
			RadioButton checkedRadioButton = (RadioButton) findViewById(typeGroup
					.getCheckedRadioButtonId());
			if (TextUtils.isEmpty(amountInput.getText())) {
				ShowUtil.showToast(this, "请输入提现积分");
				break;
			}
			int inputNumber;
			// Text that is not a whole int, such as letters or a value past Integer.MAX_VALUE,
			// ends the click with no message.
			try {
				inputNumber = Integer
						.valueOf(amountInput.getText().toString());
			} catch (NumberFormatException e) {
				break;
			}
			// The balance check runs before the minimum check. With a balance of 150, an input of
			// 180 gets the balance message. With a balance of 500, an input of 150 gets the
			// minimum-200 message.
			if (inputNumber > totalScore) {
				ShowUtil.showToast(this, "提现积分不能大于积分总数");
				break;
			}
			if(inputNumber < 200) {
				ShowUtil.showToast(this, "提现积分不能小于200");
				break;
			}
			// The chosen method is passed as the checked radio button's tag text, and the amount
			// as an int.
			startActivity(new Intent(this, WithDrawInfoActivity.class)
					.putExtra("type", checkedRadioButton.getTag()
							.toString()).putExtra("input", inputNumber));
			break;
		default:
			break;
		}
	}


	@Override
	protected void onResume() {
		// Requested on every resume, so the balance is current again after the user returns from
		// the next screen.
		DataLoader<AccountEntity> dataLoader = new DataLoader<AccountEntity>(this);
		dataLoader.requestJson(new AccountIntegralCallback(this), AccountEntity.class);
		super.onResume();
	}

	final void refreshScoreText() {
		scoreText.setText(this.totalScore + "积分");
	}
}
