/*
 * Form screen in which AdviceSubmitListener checks the text and then calls submitAdvice, which
 * sends it through AdviceSubmitCallback. contentInput and submitButton are package-visible so
 * those two classes can use them.
 */
package com.telnevo.candybean.activity.setting.helptabview;

import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.telnevo.candybean.R;
import com.telnevo.candybean.base.BaseActivity;
import com.telnevo.candybean.base.DataLoader;
import com.telnevo.candybean.item.AddBackEntity;

/**
 * 写意见反馈；发送成功后返回 RESULT_OK，帮助中心据此刷新反馈列表。
 */
public class AdviceActivity extends BaseActivity {
	EditText contentInput;
	Button submitButton;

	@Override
	protected int getLayoutId() {
		return R.layout.activity_advice;
	}

	@Override
	protected void initView() {
		((TextView) findViewById(R.id.title_tv)).setText(R.string.advice_title);
		contentInput = (EditText) findViewById(R.id.advice_content);
		submitButton = (Button) findViewById(R.id.advice_submit);
	}

	@Override
	protected void setListener() {
		submitButton.setOnClickListener(new AdviceSubmitListener(this));
	}

	@Override
	protected void initData() {
	}

	final void submitAdvice() {
		showWaiting();
		// The button stays disabled until the callback re-enables it, so repeated taps cannot send
		// the same feedback twice during one request.
		submitButton.setEnabled(false);
		new DataLoader<AddBackEntity>(this).requestJson(new AdviceSubmitCallback(this), AddBackEntity.class);
	}
}
