/*
 * Screen that only gives BaseActivity the tailor designer layout; the view setup, listener and
 * data hooks are all left empty.
 */
package com.telnevo.candybean.activity.searchactivity;

import com.telnevo.candybean.R;
import com.telnevo.candybean.base.BaseActivity;

/**
 * 设计师界面
 */
public class TailorManagerActivity extends BaseActivity{
    @Override
    protected void initView() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_tailor_designer;
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void initData() {

    }
}
