/*
 * Login screen that only gives BaseActivity its layout; the view setup, listener and data hooks
 * are all left empty.
 */
package com.telnevo.candybean.activity.setactivity;

import com.telnevo.candybean.R;
import com.telnevo.candybean.base.BaseActivity;

public class XlLoginActivity extends BaseActivity{
	@Override
    protected void initView() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_xl_login;
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void initData() {

    }
}
