/*
 * Forwards every page selection of the ViewPager to NearbyFragment.showTitle, so the marked title
 * follows swipes as well as title taps.
 */
package com.telnevo.candybean.fragment;

import android.support.v4.view.ViewPager;

/**
 * Marks the title of the page the user swiped to.
 */
class NearbyPageChangeListener extends ViewPager.SimpleOnPageChangeListener {
	final NearbyFragment fragment;

	NearbyPageChangeListener(NearbyFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onPageSelected(int position) {
		// position is the index of the newly selected page, the same index NearbyPagerAdapter uses
		// into fragment.pages.
		fragment.showTitle(position);
	}
}
