/*
 * Screen for editing a signature. initView finds the confirm button and text box and sets the
 * title, and setListener attaches a SignatureClickListener to the button. submitSignature sends a
 * JSON request parsed as RegistEntity, with RegistCallback handling the response.
 */
package com.telnevo.candybean.activity.searchactivity;

import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.telnevo.candybean.R;
import com.telnevo.candybean.base.BaseActivity;
import com.telnevo.candybean.base.DataLoader;
import com.telnevo.candybean.entity.RegistEntity;

// 签名
public class SignatureActivity extends BaseActivity {
	String signatureText;
	Button confirmButton;
	EditText signatureEdit;
	@Override
	protected int getLayoutId() {
		return R.layout.activity_signature_edit;
	}
	@Override
	protected void initView() {
		 confirmButton=(Button)findViewById(R.id.submit_btn);
		 signatureEdit=(EditText)findViewById(R.id.content_edit);
		((TextView)findViewById(R.id.tv_title)).setText(R.string.qianming_label);
	}

	@Override
	protected void setListener() {
		confirmButton.setOnClickListener(new SignatureClickListener(this));
	}

	/**
	 * Protected, so the click listener in the same package can call it. It only sets up the loader
	 * and callback and reads nothing from signatureEdit itself.
	 */
	protected void submitSignature() {
		DataLoader<RegistEntity> requester = new DataLoader<RegistEntity>(this);
		requester.requestJson(new RegistCallback(this),
				RegistEntity.class);
	}
	@Override
	protected void initData() {
	}
}
