package com.telnevo.candybean.fragment;

import android.content.Intent;
import android.view.View;

/**
 * A row of the Me tab: opens its screen.
 */
class OpenScreenClickListener implements View.OnClickListener {
	final SettingFragment fragment;
	private final Intent intent;

	OpenScreenClickListener(SettingFragment fragment, Intent intent) {
		this.fragment = fragment;
		this.intent = intent;
	}

	@Override
	public void onClick(View v) {
		fragment.startActivity(intent);
	}
}
