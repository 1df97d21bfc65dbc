/*
 * Reuses the about layout with a different title and body string. It has no listeners and loads no
 * data.
 */
package com.telnevo.candybean.activity.setactivity;

import android.widget.TextView;

import com.telnevo.candybean.R;
import com.telnevo.candybean.base.BaseActivity;

/**
 * 关于我们
 */
public class AboutUsActivity extends BaseActivity {

	@Override
	protected int getLayoutId() {
		return R.layout.activity_about;
	}

	@Override
	protected void initView() {
		((TextView) findViewById(R.id.tv_head_middle)).setText(R.string.about_us);
		((TextView) findViewById(R.id.tv_about_text)).setText(R.string.about_us_text);
	}

	@Override
	protected void setListener() {
	}

	@Override
	protected void initData() {
	}
}
