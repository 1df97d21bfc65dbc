/*
 * Makes a tapped title switch the pager to the page index it was built with, then mark that title.
 */
package com.telnevo.candybean.fragment;

import android.view.View;

/**
 * A page's title shows that page.
 */
class NearbyTitleClickListener implements View.OnClickListener {
	final NearbyFragment fragment;
	private final int page;

	NearbyTitleClickListener(NearbyFragment fragment, int page) {
		this.fragment = fragment;
		this.page = page;
	}

	@Override
	public void onClick(View v) {
		fragment.pager.setCurrentItem(page);
		// showTitle is called here as well as from NearbyPageChangeListener, because ViewPager
		// reports no page selection when the tapped page is already current.
		fragment.showTitle(page);
	}
}
