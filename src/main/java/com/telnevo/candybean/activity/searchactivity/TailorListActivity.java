/*
 * Screen for the tailor list; it only supplies its layout to BaseActivity, and its view, listener
 * and data hooks are empty.
 */
package com.telnevo.candybean.activity.searchactivity;

import com.telnevo.candybean.R;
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
        return R.layout.activity_tailor_list;
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void initData() {

    }
}
