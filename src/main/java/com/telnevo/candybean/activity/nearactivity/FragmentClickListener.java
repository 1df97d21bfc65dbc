/*
 * Forwards every click on the view it is attached to into the fragment's showLocationDialog, and
 * keeps no state of its own.
 */
package com.telnevo.candybean.activity.nearactivity;

import android.view.View;

class FragmentClickListener implements View.OnClickListener {

	final TailorSquareFragment fragment;

	FragmentClickListener(TailorSquareFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.showLocationDialog();
	}
}
