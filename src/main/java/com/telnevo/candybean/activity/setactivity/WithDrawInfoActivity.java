/*
 * Withdrawal details form that shows either the Alipay or the bank field group, chosen by the
 * "type" extra. initData picks the group, reads the "input" extra into inputMode and requests the
 * existing details. The submit button starts a separate apply request. Both requests go through
 * DataLoader with a callback bound to this activity and parse replies as AddBackEntity.
 */
package com.telnevo.candybean.activity.setactivity;

import android.view.View;
import android.widget.EditText;
import android.widget.TableLayout;
import android.widget.TextView;

import com.telnevo.candybean.R;
import com.telnevo.candybean.base.BaseActivity;
import com.telnevo.candybean.base.DataLoader;
import com.telnevo.candybean.item.AddBackEntity;

public class WithDrawInfoActivity extends BaseActivity {
	EditText aliAccountInput,bankNameInput,bankPayeeNameInput,cardNumberInput,aliPayeeNameInput,mobileInput;
	private TextView titleText;
	private TableLayout aliLayout, bankLayout;
	String withdrawType;
	TextView submitButton;
	@Override
	protected void initView() {
		submitButton = (TextView) findViewById(R.id.tv_submmit);
		titleText = (TextView) findViewById(R.id.tv_head_middle);
		aliLayout = (TableLayout) findViewById(R.id.withdraw_ali_data);
		bankLayout = (TableLayout) findViewById(R.id.withdraw_bank_data);
		aliPayeeNameInput = (EditText) findViewById(R.id.edit);
		aliAccountInput = (EditText) findViewById(R.id.alipay_account_name);
		bankNameInput = (EditText) findViewById(R.id.alipay_account_number);
		bankPayeeNameInput = (EditText) findViewById(R.id.alipay_bank_name);
		cardNumberInput = (EditText) findViewById(R.id.alipay_phone_number);
		mobileInput = (EditText) findViewById(R.id.alipay_id_number);
	}
	@Override
	protected int getLayoutId() {
		return R.layout.activity_withdraw_alipay;
	}

	@Override
	protected void setListener() {
		submitButton.setOnClickListener(new WithdrawSubmitListener(this));
	}

	@Override
	protected void initData() {
		withdrawType = "ali";
		// The "ali" default is overwritten at once. With no "type" extra, withdrawType becomes
		// null, which fails the "ali" check below, so the bank form is shown.
		withdrawType = getIntent().getStringExtra("type");
		titleText.setText(R.string.withdraw_by_alipay);
		if(!"ali".equals(withdrawType)) {
			titleText.setText(R.string.withdraw_by_bank);
			aliLayout.setVisibility(View.GONE);
			bankLayout.setVisibility(View.VISIBLE);
		}
		// inputMode is 0 when the caller passes no "input" extra.
		inputMode = getIntent().getIntExtra("input",0);
		loadWithdrawInfo();
	}

	int inputMode;
	
	private void loadWithdrawInfo() {
		// Submit is disabled before the request is sent, so it cannot be pressed during the load.
		submitButton.setEnabled(false);
		DataLoader loader = new DataLoader(this);
		loader.requestJson(new WithdrawInfoCallback(this),AddBackEntity.class);
	}

	final void submitWithdraw() {
		DataLoader loader = new DataLoader(this);
		loader.requestJson(new WithdrawApplyCallback(this) ,AddBackEntity.class);
	}
}
