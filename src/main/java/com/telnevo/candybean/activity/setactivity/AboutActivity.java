/*
 * Static screen with no listeners and no data loading. All of its text is built once in initView.
 */
package com.telnevo.candybean.activity.setactivity;

import android.widget.TextView;

import com.telnevo.candybean.InernationalApp;
import com.telnevo.candybean.R;
import com.telnevo.candybean.base.BaseActivity;

/**
 * 关于本软件：名称、版本与说明
 */
public class AboutActivity extends BaseActivity {

	@Override
	protected int getLayoutId() {
		return R.layout.activity_about;
	}

	@Override
	protected void initView() {
		((TextView) findViewById(R.id.tv_head_middle)).setText(R.string.about_app);
		((TextView) findViewById(R.id.tv_about_text)).setText(getString(R.string.app_name) + " "
				+ InernationalApp.getInstance().getVersionName() + "\n\n" + getString(R.string.about_app_text));
	}

	@Override
	protected void setListener() {
	}

	@Override
	protected void initData() {
	}
}
