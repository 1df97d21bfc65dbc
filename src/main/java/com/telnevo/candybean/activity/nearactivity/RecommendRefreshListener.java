/*
 * A reload button handler for the recommend fragment.
 */
package com.telnevo.candybean.activity.nearactivity;

import android.view.View;

/**
 * 从第一页重新加载
 *
 */
class RecommendRefreshListener implements View.OnClickListener {

	final RecommendVideoFragment fragment;

	RecommendRefreshListener(RecommendVideoFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		// Page 1 is what RecommendVideoRequest treats as a reload that clears the adapter.
		fragment.page = 1;
		fragment.refresh();
	}

}
