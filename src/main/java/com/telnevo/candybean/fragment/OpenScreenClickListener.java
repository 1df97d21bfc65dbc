package com.telnevo.candybean.fragment;

import android.content.Intent;
import android.view.View;

/**
 * A row of the Me tab that opens one screen.
 */
class OpenScreenClickListener implements View.OnClickListener {
	final SettingFragment fragment;
	private final Class<?> screen;

	OpenScreenClickListener(SettingFragment fragment, Class<?> screen) {
		this.fragment = fragment;
		this.screen = screen;
	}

	@Override
	public void onClick(View v) {
		fragment.startActivity(new Intent(fragment.getActivity(), screen));
	}
}
