package com.telnevo.candybean.activity.mesactivity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.telnevo.candybean.R;
import com.telnevo.candybean.activity.setactivity.AccountCharge;
import com.telnevo.candybean.base.BaseActivity;

/**
 * 余额不足界面
 */
public class AccountNotEnoughActivity extends BaseActivity implements
		View.OnClickListener {
	private Button closeButton;
	private TextView balanceText, giftCostText;
	private Button charge;

	private double leftMoney;
	private int giftCost;

	@Override
	protected void initView() {
		closeButton = (Button) findViewById(R.id.left);
		charge = (Button) findViewById(R.id.charge);
		balanceText = (TextView) findViewById(R.id.role_left);
		giftCostText = (TextView) findViewById(R.id.role_gift);

		// Both extras default to zero when the caller omits them, so the screen then shows 0 for
		// balance and cost.
		leftMoney = getIntent().getDoubleExtra("left_money", 0d);
		giftCost = getIntent().getIntExtra("gift_cost", 0);

		// The balance is cut toward zero for display, so 12.9 shows as 12; the full double is
		// still passed on to the charge screen.
		balanceText.setText(String.valueOf((int) (leftMoney)));
		giftCostText.setText(String.valueOf(giftCost));
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_role_not_enough;
	}

	@Override
	protected void setListener() {
		closeButton.setOnClickListener(this);
		charge.setOnClickListener(this);
	}

	@Override
	protected void initData() {

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.left:
			finish();
			break;
		case R.id.charge:
			Intent intent = new Intent();
			intent.setClass(this, AccountCharge.class);
			// The charge screen receives the unrounded balance as a double under the key
			// "account".
			intent.putExtra("account", leftMoney);
			startActivity(intent);
			// This screen is closed after opening the charge screen, so returning from charging
			// lands on whatever started this one.
			finish();
			break;
		default:
			break;
		}

	}

}
