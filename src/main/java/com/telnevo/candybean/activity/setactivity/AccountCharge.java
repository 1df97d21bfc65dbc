/*
 * Lets the user top up their account balance with WeChat Pay or Alipay, chosen by a radio button.
 * WeChat first checks the client and then requests order data through WxPayRequestCallback, while
 * Alipay opens AlipayActivity with the amount. The amount must be a positive whole number. The
 * first balance comes from the launching intent, and every resume requests a fresh one through
 * AccountBalanceRequest.
 */
package com.telnevo.candybean.activity.setactivity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import com.telnevo.candybean.R;
import com.telnevo.candybean.base.BaseActivity;
import com.telnevo.candybean.base.DataLoader;
import com.telnevo.candybean.chat.db.PushMessageDao;
import com.telnevo.candybean.entity.AccountEntity;
import com.telnevo.candybean.entity.WXPay;
import com.telnevo.candybean.util.ShowUtil;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

/**
 * 账户充值
 */
public class AccountCharge extends BaseActivity implements View.OnClickListener {

    EditText amountInput;

    Button payButton;

    TextView balanceView;

    private double balance;

    final IWXAPI wxApi = WXAPIFactory.createWXAPI(this, null);

    @Override
    protected int getLayoutId() {
        return R.layout.layout_account_charge;
    }
    
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.button1:
            if(!TextUtils.isEmpty(amountInput.getText())){
                // Accepts whole numbers with at least one nonzero digit and optional leading
                // zeros: 007 and 100 pass, while 0, 000, 1.5 and -3 get the integer toast.
                if(amountInput.getText().toString().matches("0*[1-9][0-9]*")){
                    System.out.println(amountInput.getText().toString());
                    // Only radio0 selects WeChat; any other state falls through to Alipay.
                    if(((RadioButton)findViewById(R.id.radio0)).isChecked()){
                        payWithWeChat();
                    }else{
                        Intent intent = new Intent();
                        intent.setClass(AccountCharge.this, AlipayActivity.class);
                        // The amount is sent as a double, so an input of 007 arrives as 7.0.
                        intent.putExtra("Money", Double.parseDouble(amountInput.getText().toString()));
                        startActivity(intent);
                    }

                }else{
                    Toast.makeText(AccountCharge.this, "充值金额必须是正整数", Toast.LENGTH_SHORT).show();
                }
            }else{
                    Toast.makeText(AccountCharge.this, "请输入充值金额", Toast.LENGTH_SHORT).show();
            }
            break;

        default:
            break;
        }
    }

    private void payWithWeChat() {
        if(!isWeChatReady(context,wxApi)){
            return ;
        }
        // Disabled before the request so repeated taps cannot start a second order.
        payButton.setEnabled(false);
        new DataLoader<WXPay>(this).requestJson(new WxPayRequestCallback(this), WXPay.class);
    }

    @Override
    protected void initView() {
        amountInput = (EditText) findViewById(R.id.account_charge_amount_input);
        payButton = (Button) findViewById(R.id.button1);
        balanceView = (TextView) findViewById(R.id.textView1);
        // Falls back to 0 when the intent has no account extra, and is shown with 糖果 appended, as
        // in 12.5糖果.
        balance = getIntent().getDoubleExtra("account", 0);
        balanceView.setText(balance + "糖果");
        payButton.setOnClickListener(this);
        TextView titleText = (TextView) findViewById(R.id.head_text);
        titleText.setText(R.string.head_account_charge);
        new PushMessageDao(context).print();
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onResume() {
        // Runs on every resume, including the first, so the balance is reloaded when the user
        // comes back from a payment screen.
        new DataLoader<AccountEntity>(this).requestJson(new AccountBalanceRequest(this),
                AccountEntity.class);
        super.onResume();
    }

    private boolean isWeChatReady(Context context, IWXAPI wxApi) {
        // Both checks must pass; a missing client or an unsupported API gives the same
        // not-installed toast.
        boolean ready = wxApi.isWXAppInstalled() && wxApi.isWXAppSupportAPI();
        if (!ready) {
            ShowUtil.showToast(context, "您没有安装微信客户端");
        }
        return ready;
    }
}
