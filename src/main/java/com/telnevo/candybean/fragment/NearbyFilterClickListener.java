/*
 * Holds the fragment and, on each click, calls its openFilter, which picks the filter screen for
 * the page shown.
 */
package com.telnevo.candybean.fragment;

import android.view.View;

/**
 * The filter button of the Nearby tab.
 */
class NearbyFilterClickListener implements View.OnClickListener {
	final NearbyFragment fragment;

	NearbyFilterClickListener(NearbyFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.openFilter();
	}
}
