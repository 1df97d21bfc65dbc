package com.telnevo.candybean.fragment;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

/**
 * An entry of the Explore tab: opens its list screen.
 */
class ExploreEntryClickListener implements View.OnClickListener {
	final SearchFragment fragment;
	private final Class<? extends Activity> screen;

	ExploreEntryClickListener(SearchFragment fragment, Class<? extends Activity> screen) {
		this.fragment = fragment;
		this.screen = screen;
	}

	@Override
	public void onClick(View v) {
		fragment.startActivity(new Intent(fragment.getActivity(), screen));
	}
}
