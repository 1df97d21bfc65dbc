package com.telnevo.candybean.fragment;

import android.content.Intent;

import com.telnevo.candybean.R;
import com.telnevo.candybean.activity.searchactivity.WinActivity;
import com.telnevo.candybean.base.BaseFragment;

public class SettingFragment extends BaseFragment {
	public boolean hidden;

	@Override
	public int getLayoutId() {
		return R.layout.fragment_setting;
	}

	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		this.hidden = hidden;
	}

	@Override
	public void initOptions() {
	}

	@Override
	public void initView() {
	}

	@Override
	public void setListener() {
		getView().findViewById(R.id.setting_row_win).setOnClickListener(
				new OpenScreenClickListener(this, new Intent(mContext, WinActivity.class)));
	}

	@Override
	public void initData() {
	}
}
