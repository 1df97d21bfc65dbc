package com.telnevo.candybean.activity.searchactivity;

import com.telnevo.candybean.base.BaseActivity;

/**
 * 设计师列表
 */
public class TailorListActivity extends BaseActivity {
    @Override
    protected void initView() {

    }

    @Override
    protected int getLayoutId() {
        // A layout id of 0 names no layout resource, so this screen has nothing to inflate.
        return 0;
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void initData() {

    }
}
