/*
 * Opens the detail of the tapped recommended video through the fragment.
 */
package com.telnevo.candybean.activity.nearactivity;

import android.view.View;
import android.widget.AdapterView;

import com.telnevo.candybean.item.VideosItem;

/**
 * 推荐列表点击事件
 * 
 */
class RecommendItemClickListener implements AdapterView.OnItemClickListener {

	final RecommendVideoFragment fragment;

	RecommendItemClickListener(RecommendVideoFragment fragment) {
		this.fragment = fragment;
	}

	@SuppressWarnings("unchecked")
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long index) {
		// Reads the item from the fragment's adapter by position, so the cast needs the adapter to
		// hold VideosItem entries.
		fragment.openDetail(((VideosItem) fragment.adapter.getItem(position)));
	}
}
