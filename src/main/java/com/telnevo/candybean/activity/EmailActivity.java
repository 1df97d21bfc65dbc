/*
 * Shows text passed in the launching intent's "content" extra in a single TextView and registers
 * no listeners.
 */
package com.telnevo.candybean.activity;

import android.text.TextUtils;
import android.widget.TextView;

import com.telnevo.candybean.R;
import com.telnevo.candybean.base.BaseActivity;

public class EmailActivity extends BaseActivity {

	private TextView contentView;

	@Override
	protected void initView() {
		contentView = (TextView) findViewById(R.id.email_content);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.email;
	}

	@Override
	protected void setListener() {
	}

	@Override
	protected void initData() {
		String content=getIntent().getStringExtra("content");
		// Null or empty content leaves the layout's own text in place.
		if (!TextUtils.isEmpty(content)) {
			contentView.setText(content);
		}
	}
}
