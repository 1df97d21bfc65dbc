package com.telnevo.candybean.chat;

import com.telnevo.candybean.R;
import com.telnevo.candybean.base.BaseFragment;

public class ChatAllHistoryFragment extends BaseFragment {
	public boolean hidden;

	@Override
	public int getLayoutId() {
		return R.layout.fragment_conversation_history;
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
	}

	@Override
	public void initData() {
	}
}
