/*
 * Serves NearbyFragment's pages array to a ViewPager: the count and each page are read from that
 * array on every call, not copied.
 */
package com.telnevo.candybean.fragment;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;

/**
 * The pages of the Nearby tab.
 */
class NearbyPagerAdapter extends FragmentPagerAdapter {
	final NearbyFragment fragment;

	NearbyPagerAdapter(NearbyFragment fragment) {
		// The pages are added through the fragment manager that NearbyFragment itself belongs to.
		super(fragment.getFragmentManager());
		this.fragment = fragment;
	}

	@Override
	public Fragment getItem(int position) {
		// ViewPager asks only for positions below getCount(), which keeps this index inside pages.
		return fragment.pages[position];
	}

	@Override
	public int getCount() {
		return fragment.pages.length;
	}
}
