/*
 * Explore tab: three entries, each wired to open its own activity; it loads no data and changes no
 * views.
 */
package com.telnevo.candybean.fragment;

import com.telnevo.candybean.R;
import com.telnevo.candybean.activity.mesactivity.CustomActivity;
import com.telnevo.candybean.activity.mesactivity.DateActivity;
import com.telnevo.candybean.activity.mesactivity.SquareActivity;
import com.telnevo.candybean.base.BaseFragment;

public class SearchFragment extends BaseFragment {
	/**
	 * Mirrors the last value passed to onHiddenChanged; it is false until the fragment is first
	 * hidden, and other code can read it.
	 */
	public boolean hidden;

	@Override
	public int getLayoutId() {
		return R.layout.fragment_search;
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
		// getView() is null until the fragment's view exists, so this must run after the layout is
		// inflated, or findViewById throws a NullPointerException.
		getView().findViewById(R.id.explore_general).setOnClickListener(
				new OpenScreenClickListener(this, DateActivity.class));
		getView().findViewById(R.id.explore_custom).setOnClickListener(
				new OpenScreenClickListener(this, CustomActivity.class));
		getView().findViewById(R.id.explore_square).setOnClickListener(
				new OpenScreenClickListener(this, SquareActivity.class));
	}

	@Override
	public void initData() {
	}
}
