/*
 * Password retrieval runs through the SMS page of PwdRetrieveFakeActivity, which is shown over
 * this context. ActivityFinisher is set as its back listener before the page is shown.
 */
package com.telnevo.candybean.activity.logactivity;

import com.telnevo.candybean.R;
import com.telnevo.candybean.base.BaseActivity;

public class PwdRetrieveActivity extends BaseActivity {

	PwdRetrieveFakeActivity smsVerifier;

	@Override
	protected void initView() {
		smsVerifier = new PwdRetrieveFakeActivity();
		smsVerifier.setBackListener(new ActivityFinisher(this));
		if (smsVerifier != null)
			smsVerifier.showPage(context);

	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_pwd_retrive;
	}

	@Override
	protected void setListener() {
 
	}

	@Override
	protected void initData() {
 
	}

}
